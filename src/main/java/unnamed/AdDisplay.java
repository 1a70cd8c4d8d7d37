package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * <p>广告显示接口定义</p>
 **/
public interface AdDisplay<T extends AdData> {

    /**
     * <p>设置广告事件监听</p>
     *
     * @param listener 广告事件回调
     */
    void setListener(AdErrorInfo listener);

    /**
     * <p>设置广告数据</p>
     *
     * @param adData 广告数据
     */
    void setAdData(T adData);

    /**
     * <p>展示广告</p>
     *
     * @param activity 容器
     */
    void show(Activity activity);

    JSONObject getExtraInfo();
}
