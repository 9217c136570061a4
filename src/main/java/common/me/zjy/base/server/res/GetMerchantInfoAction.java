package common.me.zjy.base.server.res;

public class GetMerchantInfoAction {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    private PldBean pld;
    private int ret;
    private String sig;

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public PldBean getPld() {
        return pld;
    }

    public void setPld(PldBean pld) {
        this.pld = pld;
    }

    public static class PldBean {

        private String merchant_name;
        private String banner;
        private double score;
        private double favorable_rate;
        private int per_person;
        private int book_num;
        private int full_price;
        private int reduce_price;
        private int is_coupon;
        private String city;
        private String location;
        private String longitude;
        private String latitude;
        private double distance;
        private String service_phone;
        private String start_time;
        private String end_time;
        private int is_technician;

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getBanner() {
            return banner;
        }

        public double getScore() {
            return score;
        }

        public double getFavorable_rate() {
            return favorable_rate;
        }

        public int getPer_person() {
            return per_person;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public String getCity() {
            return city;
        }

        public String getLocation() {
            return location;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public double getDistance() {
            return distance;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_technician() {
            return is_technician;
        }
    }
}
