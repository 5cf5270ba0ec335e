package com.ixririo.shop.mvp.ui.activity.map;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletJsonParser {

    /**
     * Given a stream of locations represented as JSON, parses the markers and
     * returns them as a list.
     *
     * @param stream A stream containing a JSON array of objects with "lat", "lng"
     *               and optional "title" and "snippet" fields.
     *
     * @return A list containing OutletMarkerItem objects.
     */
    public List<OutletMarkerItem> parseOutlets(InputStream stream) throws JSONException {
        List<OutletMarkerItem> markers = new ArrayList<>();
        String json = new Scanner(stream).useDelimiter("\\A").next();

        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            double lat = object.getDouble("lat");
            double lng = object.getDouble("lng");

            String title = null;
            if (!object.isNull("title")) {
                title = object.getString("title");
            }

            String snippet = null;
            if (!object.isNull("snippet")) {
                snippet = object.getString("snippet");
            }

            markers.add(new OutletMarkerItem(lat, lng, title, snippet));
        }

        return markers;
    }

}
