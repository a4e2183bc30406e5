/*
 * Wraps a server reply made of code, msg and data. parse reads it leniently with Gson, keeping
 * data as JSON text and the whole body alongside it, and getJSONObj later turns either text into
 * an org.json JSONObject. Instances are immutable, and isSuccess judges success by code alone.
 */
package com.tornebex.common.data.bean;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的 {code, msg, data}；data 保留为原始 JSON 文本，由调用方按需要的类型解析。
 */
public class ResultResponse {

    private final int code;
    private final String msg;
    @Nullable
    private final String data;
    /** 整个返回体 */
    @Nullable
    private final String body;

    public ResultResponse(int code, String msg, @Nullable String data, @Nullable String body) {
        this.code = code;
        // msg is never null, so callers can show or compare it without a check.
        this.msg = msg == null ? "" : msg;
        this.data = data;
        this.body = body;
    }

    /**
     * 解析返回体；缺少的字段取默认值（code 0，msg ""，data null），字符串形式的 data 取其文字。
     *
     * @throws RuntimeException 返回体不是 JSON 对象时（JsonParseException 或 IllegalStateException）
     */
    public static ResultResponse parse(String body) {
        // getAsJsonObject throws IllegalStateException when the top level is an array or a
        // primitive.
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        int code = 0;
        JsonElement codeEl = json.get("code");
        if (codeEl != null && codeEl.isJsonPrimitive()) {
            try {
                // A numeric string such as "200" also parses; a non-numeric one leaves code at 0.
                code = codeEl.getAsInt();
            } catch (NumberFormatException ignored) {
            }
        }
        String msg = "";
        JsonElement msgEl = json.get("msg");
        if (msgEl != null && msgEl.isJsonPrimitive()) {
            msg = msgEl.getAsString();
        }
        String data = null;
        JsonElement dataEl = json.get("data");
        if (dataEl != null && !dataEl.isJsonNull()) {
            // Example: "data":"abc" gives abc without quotes, "data":{"id":1} keeps {"id":1} as
            // text, and "data":5 gives 5.
            if (dataEl.isJsonPrimitive() && dataEl.getAsJsonPrimitive().isString()) {
                data = dataEl.getAsString();
            } else {
                data = dataEl.toString();
            }
        }
        return new ResultResponse(code, msg, data, body);
    }

    /** 服务端以 code 200 或 1 表示成功 */
    public boolean isSuccess() {
        // Anything else, including the default 0 when code is missing, counts as failure.
        return code == 200 || code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Nullable
    public String getData() {
        return data;
    }

    /**
     * @param whole true 时解析整个返回体（如微信接口没有 code/msg/data 包装），false 时解析 data
     * @return 对应文本不是 JSON 对象时为 null
     */
    @Nullable
    public JSONObject getJSONObj(boolean whole) {
        // data is null when the field was missing or JSON null, which also gives null here.
        String text = whole ? body : data;
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ResultResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
