/*
 * Answer of the pre-order action; its payload is one object carrying the new order's id in
 * order_id.
 */
package common.me.zjy.base.server.res;

public class CreatePreOrderAction extends BaseResBean<CreatePreOrderAction.PldBean> {
    public static class PldBean {

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
