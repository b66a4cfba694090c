// Stand-in for AMap's search SDK (see AMapException): input suggestions; the app only listens.
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
