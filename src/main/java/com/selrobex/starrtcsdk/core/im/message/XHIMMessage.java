/*
 * A message record with public fields that toJson turns into a JSON string, one key per field.
 */
package com.selrobex.starrtcsdk.core.im.message;

import org.json.JSONException;
import org.json.JSONObject;

public class XHIMMessage {
    public String fromId;
    public String targetId;
    public long time;
    public int msgIndex;
    public int type;
    public int code;
    public String contentData;
    public String atList;

    /**
     * A JSONException is only printed, and whatever keys were already put are still returned as
     * the string.
     */
    public String toJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromId",this.fromId);
            jsonObject.put("targetId",this.targetId);
            jsonObject.put("time",this.time);
            jsonObject.put("msgIndex",this.msgIndex);
            jsonObject.put("type",this.type);
            jsonObject.put("code",this.code);
            jsonObject.put("contentData",this.contentData);
            // atList is added only when set, so messages without it carry no atList key at all.
            if(atList!=null){
                jsonObject.put("atList",this.atList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
