/*
 * Builds and posts the form for a new topic to /topic_api/f_topic, either a plain post through
 * publish or a plant share through publishPlantShare. Both fill a ConvertJsonRequestParams with
 * content, type, flag, group and an "expend" block holding device info. Both then call
 * buildLabelParams, which turns the caller's label map into two parallel comma-joined strings, and
 * execute the request. The caller's ResponseCallback is wrapped in a JsonResponseHandler.
 */
package com.nd.meltelix.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.enums.FeedType;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PublishTopicRequest extends ApiRequestBase {

    public static void publish(Context ctx,
            long gid, List<Long> extraIds,
            Map<String, String> labels,
            String content,
            int distinguishfalg, int typeid,
            ResponseCallback callback) {
        ConvertJsonRequestParams params = new ConvertJsonRequestParams();
        params.put("content", content);
        params.put("typeid", String.valueOf(typeid));
        // The flag is put as an int, while typeid and group_id are put as strings.
        params.put("vdistinguishflag", distinguishfalg);
        params.put("group_id", String.valueOf(gid));

        Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("device", AppUtils.getDeviceInfoJson(ctx));
        params.put("expend", extras);

        // Ids are appended with a comma before each one, then the first character is removed: [5,
        // 9] becomes ",5,9" and then "5,9". A null or empty list leaves extra_id out entirely.
        if (extraIds != null && !extraIds.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Long id : extraIds) {
                builder.append(",").append(id);
            }

            builder.deleteCharAt(0);

            params.put("extra_id", builder.toString());
        }

        buildLabelParams(labels, params);


        PublishTopicRequest request = new PublishTopicRequest();
        // params go as execute's third argument, whereas the GET requests in this package pass
        // their map as the second.
        request.execute(ctx, null, params, new JsonResponseHandler(callback));
    }

    public static void publishPlantShare(Context ctx,
            long gid, Map<String, String> labels,
            String content,
            int imgCount, int typeid,
            GardenPlantData gardenPlant,
            String plantCete, int fCount,
            ResponseCallback callback) {
        ConvertJsonRequestParams params = new ConvertJsonRequestParams();
        params.put("content", content);
        params.put("typeid", String.valueOf(typeid));
        // A plant share sends fixed values here: flag 0 and group_id "0".
        params.put("vdistinguishflag", 0);
        params.put("group_id", "0");

        Map<String, Object> data = new HashMap<String, Object>();
        // Nested under "note_share" beside the device info, so the plant, collection id and count
        // are serialized together in one string.
        data.put("plant", gardenPlant);
        data.put("collectionid", plantCete);
        data.put("count", fCount);

        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("device", AppUtils.getDeviceInfoJson(ctx));
        extra.put("note_share", data);

        // Unlike publish, "expend" here is the result of Gson.toJson(extra), not the map.
        params.put("expend", new com.google.gson.Gson().toJson(extra));

        buildLabelParams(labels, params);

        PublishTopicRequest request = new PublishTopicRequest();
        request.execute(ctx, null, params, new JsonResponseHandler(callback));
    }

    // Each key may hold several comma-separated label names: the first keeps the
    // entry's type, the others are sent as NORMAL.
    private static void buildLabelParams(Map<String, String> labels, ConvertJsonRequestParams params) {
        StringBuilder labelName = new StringBuilder();
        StringBuilder labelType = new StringBuilder();

        Map<String, String> items = new LinkedHashMap<String, String>();

        for (Map.Entry<String, String> entry : labels.entrySet()) {
            String key = entry.getKey();
            Set<String> names = new LinkedHashSet<String>();
            // Splitting into a LinkedHashSet drops exact repeats within one key and keeps their
            // order; trimming happens only afterwards.
            names.addAll(Arrays.asList(key.split(",")));

            int index = 0;
            for (String name : names) {
                if (name != null) {
                    name = name.trim();
                }

                if (!TextUtils.isEmpty(name)) {
                    // index grows only for non-empty names, so the first real name gets the
                    // entry's value. For example, {"a, b": "3"} gives a=3 and b=NORMAL's code,
                    // later sent as label "a,b" with types "3" and NORMAL's code in the same
                    // order. items keeps first-insertion order, and a name met again under another
                    // key takes the newer type.
                    items.put(name, (index++ == 0) ? entry.getValue() : String.valueOf(FeedType.NORMAL.code));
                }
            }
        }

        // Both strings grow in the same pass, so the n-th type always belongs to the n-th name.
        for (Map.Entry<String, String> ent : items.entrySet()) {
            if (!TextUtils.isEmpty(ent.getKey())) {
                labelName.append(",").append(ent.getKey());
                labelType.append(",").append(ent.getValue());
            }
        }

        // Each part was added with a leading comma, so only the first character is dropped. An
        // empty label map still puts empty "label" and "type" values.
        if (labelName.length() > 0) {
            labelName.deleteCharAt(0);
        }

        if (labelType.length() > 0) {
            labelType.deleteCharAt(0);
        }

        String name = labelName.toString();
        String type = labelType.toString();
        params.put("label", name);
        params.put("type", type);
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "/topic_api/f_topic";
    }

}
