package common.me.zjy.base.server.res;

/**
 * The answer of the image upload (upload/img), not an action: {"data":{"url":"...."}}, url being the
 * public address of the stored image.
 */
public class FileUploadAction {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
