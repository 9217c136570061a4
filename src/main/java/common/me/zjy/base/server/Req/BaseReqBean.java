/*
 * Common request fields; aut is read from App each time a request object is constructed.
 */
package common.me.zjy.base.server.Req;

import common.me.zjy.base.app.App;

public class BaseReqBean {

    public String mid = "";
    public String sig = "";
    public String aut = App.getInstance().getAut();
}
