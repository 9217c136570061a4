package common.me.zjy.base.server.res;

/**
 * The answer envelope only: no caller reads a payload from this action.
 */
public class ApplyInvoiceAction extends BaseResBean<Object> {
}
