/*
 * Builds a ProfileTrainerData from a JSON object by walking its keys with a streaming JsonReader,
 * and writes one back through its own plain Gson instance. "success" and "message" are read as
 * strings, the values of the nested "data" object become the country list, "userData" goes to Gson
 * for the detail type, and any other key is skipped whole. Key order does not matter, and absent
 * keys leave the new object's fields untouched.
 */
package com.evberio.fitsw.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evberio.fitsw.model.ProfileTrainerData;

import java.io.IOException;
import java.util.ArrayList;

public class CountryListTypeAdapter extends  TypeAdapter<ProfileTrainerData> {
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, ProfileTrainerData data) throws IOException {
        gson.toJson(data, ProfileTrainerData.class, out);
    }

    @Override
    public ProfileTrainerData read(JsonReader in) throws IOException {
        ProfileTrainerData dataList = new ProfileTrainerData();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            if (key.equals("success")) {
                dataList.setSuccess(in.nextString());
            } else if (key.equals("message")) {
                dataList.setMessage(in.nextString());
            } else if (key.equals("data")) {
                // Only the values of "data" are kept, in the order they appear; the keys are read
                // and dropped. For example {"a":"Spain","b":"Peru"} yields [Spain, Peru], and an
                // empty object yields an empty list.
                in.beginObject();
                ArrayList<String> countries = new ArrayList<>();
                while (in.hasNext()){
                    if (in.peek() == JsonToken.NAME) {
                        in.nextName();
                        String country = in.nextString();
                        countries.add(country);
                    }
                    else{
                        in.skipValue();
                    }
                }
                in.endObject();
                dataList.setCountries(countries);
            }else if (key.equals("dataNoArray")) {
                // dataNoArray is consumed whole, whatever its shape, so the reader lands on the
                // next key.
                in.skipValue();
            }else if (key.equals("userData")){
                ProfileTrainerData.ProfileTrainerData_Detail data = gson.fromJson(in, ProfileTrainerData.ProfileTrainerData_Detail.class);
                dataList.setUserData(data);
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return dataList;
    }

}
