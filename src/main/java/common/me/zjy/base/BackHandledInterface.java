package common.me.zjy.base;

/**
 * Implemented by an activity whose fragments may take the back press first: each BaseFragment
 * reports itself here when it starts.
 */
public interface BackHandledInterface {
    void setSelectedFragment(BaseFragment selectedFragment);
}
