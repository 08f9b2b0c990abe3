// Stands in for the mall server's endpoints for log in, registration (verification codes), member info and passwords.
// registerCode stands in for the SMS gateway too: the code is printed on the server's console.
package mallserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final MallServer s) {
        s.on("registerCode.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String phone = r.param("phone", "");
                if (!phone.matches("1[3-9]\\d{9}")) {
                    return MallServer.fail("请输入正确的电话号码");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                s.codes().put(phone, code);
                System.out.println("SMS to " + phone + ": 验证码 " + code);
                return MallServer.ok("验证码已发送", null);
            }
        });

        s.on("appUserRegister.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String phone = r.param("userName", "");
                String password = r.param("password", "");
                String code = r.param("code", "");
                String referrer = r.param("phone", "");
                if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) {
                    return MallServer.fail("请填写完整的注册信息");
                }
                if (memberByPhone(s, phone) != null) {
                    return MallServer.fail("该手机号已注册");
                }
                if (!code.equals(s.codes().get(phone))) {
                    return MallServer.fail("验证码错误");
                }
                JsonObject recommender = referrer.isEmpty() ? null : memberByPhone(s, referrer);
                if (!referrer.isEmpty() && recommender == null) {
                    return MallServer.fail("推荐人不存在");
                }
                String id = s.nextId("members", "museId");
                JsonObject m = new JsonObject();
                m.addProperty("museId", id);
                m.addProperty("musePayUserId", id);
                m.addProperty("museUserName", phone);
                m.addProperty("musePhone", phone);
                m.addProperty("musePwd", password);
                m.addProperty("museOnlineTag", UUID.randomUUID().toString());
                m.addProperty("museType", "1");
                m.addProperty("museAreaId", r.param("areaId", ""));
                m.addProperty("museProId", r.param("proId", ""));
                m.addProperty("museRecommendPhone", referrer);
                m.addProperty("museRecommendId", recommender == null ? "" : MallServer.str(recommender, "museId"));
                m.addProperty("museEpurse", "0.00");
                m.addProperty("museSellerEpurse", "0.00");
                m.addProperty("museScore", "0");
                m.addProperty("museFuyuan", "0");
                s.list("members").add(m);
                s.codes().remove(phone);
                return MallServer.ok("注册成功", null);
            }
        });

        s.on("userLogin.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = memberByPhone(s, r.param("museUserName", ""));
                if (m == null || !MallServer.str(m, "musePwd").equals(r.param("musePwd", ""))) {
                    return MallServer.fail("用户名或密码错误");
                }
                JsonObject result = new JsonObject();
                result.addProperty("museId", MallServer.str(m, "museId"));
                result.addProperty("museOnlineTag", MallServer.str(m, "museOnlineTag"));
                result.addProperty("musePayUserId", MallServer.str(m, "musePayUserId"));
                result.addProperty("museUserName", MallServer.str(m, "museUserName"));
                return MallServer.ok("登录成功", result);
            }
        });
    }

    private static JsonObject memberByPhone(MallServer s, String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        JsonObject m = s.find("members", "museUserName", phone);
        return m != null ? m : s.find("members", "musePhone", phone);
    }
}
