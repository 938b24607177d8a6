// Stand-in for the app's backend server (test code): picture upload (app_pic).
package com.melsanex.server;

import java.util.Map;

/**
 * uploadPic keeps the PIC part in memory under "uploadFiles/<DIR>/<n>.jpg" and answers that
 * relative path; the core serves it at GET /<path>.
 */
public class Uploads implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_pic/upload.do", this::upload);
    }

    private Map<String, Object> upload(Request r) {
        Store.StoredFile pic = r.file("PIC");
        if (pic == null) {
            return Answers.fail("1", "请选择图片");
        }
        String path = "uploadFiles/" + r.get("DIR") + "/" + store.nextId() + ".jpg";
        store.files.put(path, pic);
        return Answers.ok("上传成功", path);
    }
}
