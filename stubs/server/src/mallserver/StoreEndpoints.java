// Stands in for the mall server's endpoints for the store application and uploads.
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class StoreEndpoints {
    /** The application's fields, all required; the member's login fields are not kept. */
    private static final String[] APPLY = {"msapName", "msapPhone", "msapAddress", "msapCityId", "msapAreaId",
            "msapApplication", "msapContractHome", "msapContractEnd", "msapIdcardFront", "msapIdcardBack",
            "msapLicense", "msapOriginalIdcardFront", "msapOriginalIdcardBack", "msapOperatLicense", "msapFaceImage",
            "msapInsideImage"};

    static void register(final MallServer s) {
        // UEditor's image upload: answers {"state":"SUCCESS","title":storeFileName} or state = the reason.
        s.on("uploadUEImg.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject reply = new JsonObject();
                JsonObject config = s.data().getAsJsonObject("uploadConfig");
                if (r.files().isEmpty()) {
                    reply.addProperty("state", "未包含文件上传域");
                    return reply;
                }
                Request.FilePart f = r.files().get(0);
                String name = f.filename == null ? "" : f.filename.toLowerCase();
                boolean allowed = false;
                for (JsonElement ext : config.getAsJsonArray("imageAllowFiles")) {
                    allowed |= name.endsWith(ext.getAsString());
                }
                if (!allowed) {
                    reply.addProperty("state", "不允许的文件类型");
                } else if (f.bytes.length == 0 || f.bytes.length > config.get("imageMaxSize").getAsLong()) {
                    reply.addProperty("state", "文件大小超出限制");
                } else {
                    reply.addProperty("state", "SUCCESS");
                    reply.addProperty("title", s.keepUpload(f));
                    reply.addProperty("original", f.filename);
                }
                return reply;
            }
        });

        // validationUserPhoneIsUsable: result "1" when the phone is a registered member's, else "0".
        s.on("getMemberUserInfo.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String phone = r.param("phone", "");
                boolean member = !phone.isEmpty() && (s.find("members", "musePhone", phone) != null
                        || s.find("members", "museUserName", phone) != null);
                return MallServer.ok(member ? "该手机号可用" : "该手机号未注册", new JsonPrimitive(member ? "1" : "0"));
            }
        });

        s.on("saveStoreApply.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                String museId = MallServer.str(m, "museId");
                if (s.find("storeApplies", "museId", museId) != null) {
                    return MallServer.fail("您已提交过开店申请，请等待审核");
                }
                JsonObject apply = new JsonObject();
                apply.addProperty("msapId", s.nextId("storeApplies", "msapId"));
                apply.addProperty("museId", museId);
                for (String k : APPLY) {
                    if (r.param(k, "").isEmpty()) {
                        return MallServer.fail("申请内容不完整");
                    }
                    apply.addProperty(k, r.param(k));
                }
                apply.addProperty("msapState", "0");
                s.list("storeApplies").add(apply);
                return MallServer.ok("申请已提交，请等待审核", null);
            }
        });
    }
}
