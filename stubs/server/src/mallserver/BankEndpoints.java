// Stands in for the mall server's endpoints for member info, the pay password, bank cards, withdrawal and the
// project's rates.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

class BankEndpoints {
    /** The profile fields saveMemberUserInfo writes; queryMemberUserInfo answers them ("" when unset). */
    private static final String[] INFO = {"museTrueName", "museIdentId", "museBirthday", "museImage", "museNickName",
            "museSex"};
    /** The card fields saveAddMemberBank and updateMemberBank write. */
    private static final String[] CARD = {"mbanBankId", "mbanCard", "mbanCardBack", "mbanMemberName", "mbanName",
            "mbanBranchName", "mbanIdcardNumber"};

    static void register(final MallServer s) {
        s.on("queryMemberUserInfo.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                JsonObject info = new JsonObject();
                for (Map.Entry<String, JsonElement> e : m.entrySet()) {
                    if (!e.getKey().equals("musePwd")) {
                        info.add(e.getKey(), e.getValue());
                    }
                }
                for (String k : INFO) {
                    info.addProperty(k, MallServer.str(m, k));
                }
                info.addProperty("musePayPwd", MallServer.str(m, "musePayPwd"));
                return MallServer.ok(info);
            }
        });

        s.on("saveMemberUserInfo.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                for (String k : INFO) {
                    if (r.param(k) != null) {
                        m.addProperty(k, r.param(k));
                    }
                }
                return MallServer.ok("保存成功", null);
            }
        });

        s.on("hasPayPwd.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                return MallServer.ok(new JsonPrimitive(MallServer.str(m, "musePayPwd").isEmpty() ? "0" : "1"));
            }
        });

        s.on("updatePayPwd.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                String password = r.param("password", "");
                if (!password.matches("\\d{6}")) {
                    throw new MallServer.Refusal("支付密码须为6位数字");
                }
                m.addProperty("musePayPwd", md5(password));
                return MallServer.ok("支付密码设置成功", null);
            }
        });

        s.on("getProjectArgsInfo.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(s.data().getAsJsonObject("projectArgs"));
            }
        });

        s.on("getSysBank.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                return MallServer.ok(s.list("sysBanks"));
            }
        });

        s.on("queryMemberBankList.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String museId = MallServer.str(s.member(r), "museId");
                JsonArray out = new JsonArray();
                for (JsonElement e : s.list("memberBanks")) {
                    if (museId.equals(MallServer.str(e.getAsJsonObject(), "museId"))) {
                        out.add(e);
                    }
                }
                return MallServer.ok(out);
            }
        });

        s.on("saveAddMemberBank.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String museId = MallServer.str(s.member(r), "museId");
                if (s.find("memberBanks", "museId", museId) != null) {
                    throw new MallServer.Refusal("您只能绑定一张银行卡");
                }
                JsonObject card = card(s, r);
                card.addProperty("mbanId", s.nextId("memberBanks", "mbanId"));
                card.addProperty("museId", museId);
                s.list("memberBanks").add(card);
                return MallServer.ok("添加成功", null);
            }
        });

        s.on("updateMemberBank.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject card = ownCard(s, r, r.param("mbanId"));
                for (Map.Entry<String, JsonElement> e : card(s, r).entrySet()) {
                    card.add(e.getKey(), e.getValue());
                }
                return MallServer.ok("修改成功", null);
            }
        });

        // Both the member's (buyer/…, flag "1" or "2") and the seller's (seller/…) withdrawal end in this name.
        s.on("saveMemberEpurseWithdraw.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                ownCard(s, r, r.param("bankId"));
                boolean seller = r.path.contains("/seller/");
                String key = seller ? "museSellerEpurse" : "museEpurse";
                BigDecimal price;
                try {
                    price = new BigDecimal(r.param("price", ""));
                } catch (NumberFormatException e) {
                    throw new MallServer.Refusal("金额有误");
                }
                BigDecimal balance = new BigDecimal(MallServer.str(m, key).isEmpty() ? "0" : MallServer.str(m, key));
                if (price.signum() <= 0) {
                    throw new MallServer.Refusal("金额有误");
                }
                if (price.compareTo(balance) > 0) {
                    throw new MallServer.Refusal("余额不足");
                }
                m.addProperty(key, balance.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
                JsonObject w = new JsonObject();
                w.addProperty("mewiId", s.nextId("withdrawals", "mewiId"));
                w.addProperty("museId", MallServer.str(m, "museId"));
                w.addProperty("bankId", r.param("bankId"));
                w.addProperty("flag", seller ? "9" : r.param("flag", ""));
                w.addProperty("price", price.toPlainString());
                s.list("withdrawals").add(w);
                return MallServer.ok("提现申请已提交", null);
            }
        });
    }

    /** The card named by mbanId if it is the requesting member's, else a refusal. */
    private static JsonObject ownCard(MallServer s, Request r, String mbanId) {
        JsonObject card = s.find("memberBanks", "mbanId", mbanId);
        if (card == null || !MallServer.str(card, "museId").equals(MallServer.str(s.member(r), "museId"))) {
            throw new MallServer.Refusal("银行卡不存在");
        }
        return card;
    }

    /** The card fields of the request, checked: a card number and one of the system's banks. */
    private static JsonObject card(MallServer s, Request r) {
        JsonObject card = new JsonObject();
        for (String k : CARD) {
            card.addProperty(k, r.param(k, ""));
        }
        if (!MallServer.str(card, "mbanCard").matches("\\d+")) {
            throw new MallServer.Refusal("银行卡号有误");
        }
        if (s.find("sysBanks", "sbanId", MallServer.str(card, "mbanBankId")) == null) {
            throw new MallServer.Refusal("请选择开户银行");
        }
        return card;
    }

    /** MD5 of the UTF-8 bytes as 32 lower-case hex digits, as the app's BaseAction.getMD5. */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
