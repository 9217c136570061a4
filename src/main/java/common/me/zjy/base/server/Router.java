/*
 * Builds OkHttpUtils request calls for the app's server: JSON POST, PUT and DELETE, GET with query
 * parameters, multipart image uploads, and an update check. The main and weather base addresses
 * can be overridden through system properties, which are read once at class load. Each method only
 * builds a RequestCall, and the caller must execute it. Most methods tag the call with a Context
 * or a string so that calls can be grouped by that tag.
 */
package common.me.zjy.base.server;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import common.me.zjy.base.app.App;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Router<T> {
    /*服务器地址*/
    public static final String BURL = System.getProperty("muyin.server", "https://www.app-server.example/");
    public static final String BURLogin = "https://www.blog-server.example/blogapi/post/login";
    public static final String URL = BURL + "Main";
    public static final String URLuploadPIC = BURL + "upload/img"; //图片上传接口
    public static final String App_update = BURL + "app_update.jsp"; //APP检测更新
    public static final String WEATHER = System.getProperty("muyin.weather", "https://free-api.heweather.com/v5/weather"); //天气


    //Post 请求 json
    public RequestCall CommonPost(String prm, String url, Context context) {
        return OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(prm)
                .url(url)
                .tag(context)
                .build();
    }
    /**
     * Same as the three-argument overload, but always posts to URL.
     */
    public RequestCall CommonPost(String prm, Context context) {
        return OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(prm)
                .url(URL)
                .tag(context)
                .build();
    }

    //Put 请求 json
    public RequestCall CommonPut(String prm, String url, Context context) {
        // The JSON media type is set explicitly on the request body, matching the POST overloads.
        return OkHttpUtils
                .put()
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), prm))
                .url(url)
                .tag(context)
                .build();
    }

    //Delete 请求 json
    public RequestCall CommonDelete(String prm, String url, Context context) {
        // Passes prm to the builder as a plain string body.
        return OkHttpUtils
                .delete()
                .requestBody(prm)
                .url(url)
                .tag(context)
                .build();
    }

    //Get 请求 String
    public RequestCall CommonGet(Map<String, String> prm, String url, String tag) {
        // Tagged with a String rather than a Context, so it groups with other calls by that
        // string.
        return OkHttpUtils
                .get()
                .params(prm)
                .url(url)
                .tag(tag)
                .build();
    }

    //上传文件接口
    public RequestCall CommonFile(File file, Context context) {
        // Sends one file as the multipart form part "img", using the file's own name as the upload
        // filename.
        return OkHttpUtils
                .post()
                .addFile("img", file.getName(), file)
                .url(URLuploadPIC)
                .tag(context)
                .build();
    }

    //上传文件接口
    public RequestCall CommonFile2(Map<String, File> prm, Context context) {
        // Each map entry becomes a file part under the same form name "img".
        return OkHttpUtils
                .post()
                .files("img", prm)
                .url(URLuploadPIC)
                .tag(context)
                .build();
    }

    //检测更新
    public static RequestCall CheckUpdate() {
        // Unlike the other methods, this is static and untagged. version comes from getAppInfo, so
        // it is empty if the package lookup fails.
        return OkHttpUtils
                .get()
                .addParams("version", getAppInfo())
                .addParams("platform", "android")
                .addParams("role", "2")
                .url(App_update)
                .build();
    }

    //获取版本号
    public static String getAppInfo() {
        // Any lookup failure returns the empty string instead of throwing. A null versionName
        // becomes the text "null" through the + "" concatenation.
        try {
            String pkName = App.getInstance().getPackageName();
            String versionName = App.getInstance().getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            return versionName + "";
        } catch (Exception e) {
        }
        return "";
    }
}
