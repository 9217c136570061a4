/*
 * Lists score coupons, each with an id, a score value, and the full and reduce amounts as ints,
 * all read through getters only.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetScoreCouponListAction extends BaseResBean<List<GetScoreCouponListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private int score;
        private int full_price;
        private int reduce_price;

        public String getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }
    }
}
