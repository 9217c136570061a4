/*
 * Parses a JSON array of strings into List<String> with the shared Gson.
 */
package common.me.zjy.muyin.util;

import com.google.gson.reflect.TypeToken;

import common.me.zjy.base.server.CommonCallback;

import java.util.List;

public class GsonUtil {
    public static List<String> toList(String json){

        return CommonCallback.buildGson().fromJson(json,new TypeToken<List<String>>(){}.getType());
    }
}
