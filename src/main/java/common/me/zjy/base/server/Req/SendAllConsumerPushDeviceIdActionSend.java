/*
 * Request object with a fixed cod and name, whose prm carries the device type and the push-service
 * device id.
 */
package common.me.zjy.base.server.Req;

import common.me.zjy.base.app.App;

public class SendAllConsumerPushDeviceIdActionSend extends BaseReqBean {


    /**
     * prm : {"device_type":1,"device_id":"...."}
     * cod : 210006
     * name : SendAllConsumerPushDeviceIdAction
     */

    private PrmBean prm;
    private int cod = 210006;
    private String name = "SendAllConsumerPushDeviceIdAction";

    public PrmBean getPrm() {
        return prm;
    }

    public SendAllConsumerPushDeviceIdActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    /**
     * PrmBean has no setters. device_type is always 1, and device_id is read from App when the
     * PrmBean is constructed, so create it only after App holds that id.
     */
    public static class PrmBean {
        /**
         * device_type : 1
         * device_id : ....
         */

        private int device_type = 1;//1 android
        private String device_id = App.getInstance().getPushServiceDeviceId();
    }
}
