/*
 * Plain holders for the weather answer, nested to mirror its JSON objects. They have read-only
 * getters and no setters, so values can only arrive by reflection, the way a JSON mapper such as
 * Gson fills private fields. Field names stay equal to the JSON keys, which is why HeWeather5 is
 * capitalised and daily_forecast keeps its underscore.
 */
package common.me.zjy.muyin.bean;

import java.util.List;

/**
 * The weather answer (HeWeather v5) the home header reads:
 * {"HeWeather5":[{"basic":{"city":"...."},"now":{"cond":{"txt":"...."}},
 * "daily_forecast":[{"tmp":{"max":"..","min":".."}}],"aqi":{"city":{"qlty":"...."}}}]}.
 */
public class NowWBean {

    /**
     * A key missing from the answer leaves its field null. A reader walking
     * getHeWeather5().get(0).getNow().getCond().getTxt() must therefore expect a null or an empty
     * list at any level.
     */
    private List<HeWeather5Bean> HeWeather5;

    public List<HeWeather5Bean> getHeWeather5() {
        return HeWeather5;
    }

    public static class HeWeather5Bean {

        private AqiBean aqi;
        private BasicBean basic;
        private NowBean now;
        /**
         * One entry per forecast day, in the order the answer lists them.
         */
        private List<DailyForecastBean> daily_forecast;

        public AqiBean getAqi() {
            return aqi;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public NowBean getNow() {
            return now;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public static class AqiBean {

            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            public static class CityBean {

                private String qlty;

                public String getQlty() {
                    return qlty;
                }
            }
        }

        public static class BasicBean {

            private String city;

            public String getCity() {
                return city;
            }
        }

        public static class NowBean {

            private CondBean cond;

            public CondBean getCond() {
                return cond;
            }

            public static class CondBean {

                private String txt;

                public String getTxt() {
                    return txt;
                }
            }
        }

        public static class DailyForecastBean {

            private TmpBean tmp;

            public TmpBean getTmp() {
                return tmp;
            }

            public static class TmpBean {

                /**
                 * The temperatures stay as the text that was sent; callers must parse them if they
                 * need numbers.
                 */
                private String max;
                private String min;

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }
            }
        }
    }
}
