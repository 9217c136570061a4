package common.me.zjy.muyin.util;

import com.google.gson.reflect.TypeToken;

import common.me.zjy.base.server.CommonCallback;

import java.util.List;

public class GsonUtil {
    /**
     * Parses a JSON array of strings. Gson returns null for null or empty input.
     */
    public static List<String> toList(String str){

        List<String> statusLs = (List<String>) CommonCallback.buildGson().fromJson(str,new TypeToken<List<String>>(){}.getType());

        return statusLs;
    }
}
