/*
 * Holds the fields of one response: seven top-level values plus a nested PldBean describing a
 * single service, each exposed through a plain getter and setter with no checks or conversions.
 * Nothing is computed here; values stay at Java defaults (0, 0.0, null) until a setter or a
 * reflection-based mapper fills them, and getters hand back the stored references as they are.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantServiceInfoAction {
    /**
     * cod and ret are separate ints with no shown link between them; both read 0 if never set, so
     * a 0 cannot be told apart from an absent value.
     */
    private int cod;
    private String mid;
    private String msg;
    private String name;
    /**
     * Null until set; callers reading fields through getPld() must check it first, since the
     * getter adds no fallback.
     */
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

    /**
     * Static nested, so it can be created without an outer GetMerchantServiceInfoAction instance;
     * field names keep their snake_case spelling and the accessor names mirror them, so renaming a
     * field also changes the name any field-based mapper looks for.
     */
    public static class PldBean {

        private String id;
        private String service_name;
        private String service_head;
        private int duration;
        /**
         * Stored as a double, so sums built from it carry binary floating-point rounding, e.g. 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double unit_price;
        private int book_num;
        private String style_name;
        private String manipulation_name;
        private String service_content;
        private String details;
        /**
         * Both lists start null, not empty; getEffect_names and getPart_names return the stored
         * list itself, so changes a caller makes to it show up in this object.
         */
        private List<String> effect_names;
        private List<String> part_names;
        /**
         * An int, not a boolean, so any value is accepted and kept; it reads 0 when unset.
         */
        private int is_technician;

        public int getIs_technician() {
            return is_technician;
        }

        public void setIs_technician(int is_technician) {
            this.is_technician = is_technician;
        }

        public List<String> getPart_names() {
            return part_names;
        }

        public void setPart_names(List<String> part_names) {
            this.part_names = part_names;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_head() {
            return service_head;
        }

        public void setService_head(String service_head) {
            this.service_head = service_head;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public int getBook_num() {
            return book_num;
        }

        public void setBook_num(int book_num) {
            this.book_num = book_num;
        }

        public String getStyle_name() {
            return style_name;
        }

        public void setStyle_name(String style_name) {
            this.style_name = style_name;
        }

        public String getManipulation_name() {
            return manipulation_name;
        }

        public void setManipulation_name(String manipulation_name) {
            this.manipulation_name = manipulation_name;
        }

        public String getService_content() {
            return service_content;
        }

        public void setService_content(String service_content) {
            this.service_content = service_content;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public List<String> getEffect_names() {
            return effect_names;
        }

        public void setEffect_names(List<String> effect_names) {
            this.effect_names = effect_names;
        }
    }
}
