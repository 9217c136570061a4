/*
 * Describes a response whose payload carries one alipay string, read through its getter.
 */
package common.me.zjy.base.server.res;

public class PayOrderAction extends BaseResBean<PayOrderAction.PldBean> {
    public static class PldBean {

        private String alipay;

        public String getAlipay() {
            return alipay;
        }
    }
}
