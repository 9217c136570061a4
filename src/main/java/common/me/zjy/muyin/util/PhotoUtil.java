/*
 * Builds takephoto crop options: output is 500 by 500, withOwnCrop is false, and the aspect ratio
 * is 500:500 except on models whose name contains HUAWEI.
 */
package common.me.zjy.muyin.util;

import android.os.Build;

import com.jph.takephoto.model.CropOptions;

public class PhotoUtil {


    /**
     * 裁剪参数
     */
    public static CropOptions getCropOptions(){
        int height=500;
        int width=500;
        boolean withOwnCrop=false;
        CropOptions.Builder builder=new CropOptions.Builder();
        if(Build.MODEL.contains("HUAWEI")){//华为机型使用 9998:9999 的裁剪比例
            builder.setAspectX(9998).setAspectY(9999);
        }else{
            builder.setAspectX(width).setAspectY(height);
        }
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withOwnCrop);
        return builder.create();
    }

}
