/*
 * Reads a User from a JSON object, reducing its user record to a single User.UserData whether the
 * server sent it as an object or as an array, and writes one back through its own plain Gson
 * instance. "success" and "message" are read as strings; any key other than these and the two
 * record keys is skipped.
 */
package com.evberio.fitsw.converters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evberio.fitsw.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserTypeAdapter extends TypeAdapter<User> {
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, User data) throws IOException {
        gson.toJson(data, User.class, out);
    }

    @Override
    public User read(JsonReader in) throws IOException {
        User dataList = new User();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            if (key.equals("success")) {
                dataList.setSuccess(in.nextString());
            } else if (key.equals("message")) {
                dataList.setMessage(in.nextString());
            } else if (key.equals("data")) {
                // From an array only the first element is kept; an empty array stores null, and
                // any further elements are dropped.
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    List<User.UserData> data = gson.fromJson(in, new TypeToken<List<User.UserData>>() {}.getType());
                    dataList.setData(data.isEmpty() ? null : data.get(0));
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    // The single object is wrapped in a list and read back at index 0, so the
                    // stored value is exactly the parsed object.
                    User.UserData data = gson.fromJson(in, User.UserData.class);
                    List<User.UserData> dataLists = new ArrayList<>();
                    dataLists.add(0, data);
                    dataList.setData(dataLists.get(0));
                } else {
                    throw new JsonParseException("Unexpected token " + in.peek());
                }
            } else if (key.equals("dataNoArray")) {
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    List<User.UserData> data = gson.fromJson(in, new TypeToken<List<User.UserData>>() {}.getType());
                    dataList.setData(data.isEmpty() ? null : data.get(0));
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    User.UserData data = gson.fromJson(in, User.UserData.class);
                    List<User.UserData> dataLists = new ArrayList<>();
                    dataLists.add(0, data);
                    dataList.setData(dataLists.get(0));
                } else {
                    throw new JsonParseException("Unexpected token " + in.peek());
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return dataList;
    }

}
