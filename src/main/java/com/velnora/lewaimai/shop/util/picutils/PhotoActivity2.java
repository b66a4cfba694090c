package com.velnora.lewaimai.shop.util.picutils;

import com.velnora.lewaimai.shop.bean.onlineImage.ImageSelectBean;
import com.velnora.lewaimai.shop.http.HttpUrl;

/**
 * Shows the goods pictures picked so far (Bimp.newDrr): a local one from its saved copy, one
 * from the online album from the picture host. A picture can be deleted from the pick; the
 * caller then gets RESULT_OK.
 */
public class PhotoActivity2 extends PhotoActivity3 {

    @Override
    protected void loadPhotos() {
        for (ImageSelectBean pick : Bimp.newDrr) {
            if (pick.type == 1) {
                // The saved copy's name is the url's last part without its extension: ".../x.jpg"
                // gives x.JPEG. A url with no '.' throws here.
                String name = pick.url.substring(pick.url.lastIndexOf('/') + 1, pick.url.lastIndexOf('.'));
                photos.add(FileUtils.getSDPATH(this) + name + ".JPEG");
            } else {
                // Paths from the album that are not full urls get the picture host put in front.
                photos.add(pick.url.startsWith("http") ? pick.url : HttpUrl.imgBaseUrl + "/" + pick.url);
            }
        }
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected void deletePhoto(int position) {
        ImageSelectBean pick = Bimp.newDrr.remove(position);
        // drr is matched by url, not position; a url not in it leaves drr unchanged.
        Bimp.drr.remove(pick.url);
        // The picks before max are the processed ones; one fewer of them remains.
        if (position < Bimp.max) {
            Bimp.max--;
        }
    }
}
