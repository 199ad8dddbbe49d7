/*
 * Reads a DietFoodList from a JSON object, always storing "data" as a list whether the server sent
 * an array or a single object, and writes one back through its own plain Gson instance. Only
 * "success" and "data" are kept; every other key, "message" included, is skipped whole.
 */
package com.evberio.fitsw.converters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evberio.fitsw.model.DietFoodList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FoodListTypeAdapter extends TypeAdapter<DietFoodList> {
    private Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, DietFoodList data) throws IOException {
        gson.toJson(data, DietFoodList.class, out);
    }

    @Override
    public DietFoodList read(JsonReader in) throws IOException {
        DietFoodList dataList = new DietFoodList();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            if (key.equals("success")) {
                dataList.setSuccess(in.nextString());
            } else if (key.equals("message")) {
                in.skipValue();
            } else if (key.equals("data")) {
                // The peek checks the shape without consuming anything, so Gson can then parse the
                // value from its first token.
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    List<DietFoodList.DataFoodListDetail> DATA = gson.fromJson(in,
                            new TypeToken<List<DietFoodList.DataFoodListDetail>>() {}.getType());
                    dataList.setData(DATA);
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    // A lone object becomes a one-element list, so {"data":{...}} and
                    // {"data":[{...}]} give callers the same result.
                    DietFoodList.DataFoodListDetail data = gson.fromJson(in, DietFoodList.DataFoodListDetail.class);
                    List<DietFoodList.DataFoodListDetail> dataLists = new ArrayList<>();
                    dataLists.add(0, data);
                    dataList.setData(dataLists);
                } else {
                    // Any other token, JSON null included, stops parsing with a
                    // JsonParseException.
                    throw new JsonParseException("Unexpected token " + in.peek());
                }
            } else { // userData and any other key
                in.skipValue();
            }
        }
        in.endObject();
        return dataList;
    }

}
