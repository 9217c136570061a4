/*
 * Holds the home VIP request. Unlike most request classes here, setCod lets the caller replace the
 * default code, while name stays fixed. PrmBean chains the city, index, count and location
 * settings before setPrm attaches it.
 */
package common.me.zjy.base.server.Req;

public class GetHomeVIPActionSend extends BaseReqBean {


    /**
     * prm : {"city_id":0,"latitude":"....","longitude":"...."}
     * cod : 230014
     * name : GetHomeVIPAction
     */

    private PrmBean prm;
    /**
     * 230014 VIP商家 by default; the list screen sets 230015 人气榜 or 230016 必去榜.
     */
    private int cod = 230014;
    private String name = "GetHomeVIPAction";

    /**
     * Overwrites cod on this instance only and leaves the name field as it is, so the same name
     * can go out with several codes.
     */
    public GetHomeVIPActionSend setCod(int cod) {
        this.cod = cod;
        return this;
    }

    public GetHomeVIPActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int city_id;
        private int index;
        private int count;
        /**
         * latitude and longitude are Strings, so the caller formats the coordinates. Either stays
         * null if its setter is never called.
         */
        private String latitude;
        private String longitude;

        public PrmBean setCity_id(int city_id) {
            this.city_id = city_id;
            return this;
        }

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public PrmBean setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }
    }
}
