package common.me.zjy.muyin.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json for the region picker:
 * {"nick":"....","citys":[{"nick":"....","countys":[{"nick":"...."}]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String nick;
    private List<CitysBean> citys;

    /**
     * The province's label on the picker's first wheel.
     */
    @Override
    public String getPickerViewText() {
        return nick;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean {

        private String nick;
        private List<CountysBean> countys;

        public String getNick() {
            return nick;
        }

        public List<CountysBean> getCountys() {
            return countys;
        }

        public static class CountysBean implements IPickerViewData {

            private String nick;

            public String getNick() {
                return nick;
            }

            /**
             * The county's label on the picker's third wheel.
             */
            @Override
            public String getPickerViewText() {
                return nick;
            }
        }
    }
}
