#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that
# dependency:copy-dependencies put in target/aar, puts their classes on the
# classpath (target/classes), gathers their assets and makes R with Debian's aapt.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/assets" "$T/generated-sources/r"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && mkdir -p "$d"
  (cd "$d" && jar xf "../$(basename "$aar")")
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "../../$d/classes.jar")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$T/assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
