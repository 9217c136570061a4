package common.me.zjy.base.server.Req;

import common.me.zjy.base.app.App;

public class SendAliPushDeviceIdActionSend extends BaseReqBean {


    /**
     * prm : {"device_type":1,"device_id":"...."}
     * cod : 210007
     * name : SendAliPushDeviceIdAction
     */

    private PrmBean prm;
    private int cod = 210007;
    private String name = "SendAliPushDeviceIdAction";

    public SendAliPushDeviceIdActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    /**
     * Like the consumer device bean: device_type is always 1 (android), and device_id is read from
     * App when this PrmBean is created.
     */
    public static class PrmBean {

        private int device_type = 1;//1 android
        private String device_id = App.getInstance().getPushServiceDeviceId();
    }
}
