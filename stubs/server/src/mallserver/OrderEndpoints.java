// Stands in for the mall server's endpoints for order entry, order records and payment.
// Orders live in the data's "storeAccounts" section: msacStatus "1" unpaid, "2" paid, "3" offline transfer
// waiting for confirmation; msacScoreFlag "1" points claimable, "2" claimed. The merchant's balance (货款) is
// the member's museSellerEpurse; points go to museScore.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderEndpoints {
    static void register(final MallServer s) {
        s.on("saveMallStoreAccount.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject seller = s.member(r);
                String[] phones = r.param("phone", "").split(",", -1);
                String[] prices = r.param("price", "").split(",", -1);
                String[] names = r.param("goodsNames", "").split(",", -1);
                String[] numbers = r.param("goodsNumbers", "").split(",", -1);
                if (prices.length != phones.length || names.length != phones.length || numbers.length != phones.length) {
                    return MallServer.fail("报单信息不完整");
                }
                List<JsonObject> members = new ArrayList<JsonObject>();
                for (int i = 0; i < phones.length; i++) {
                    JsonObject m = s.find("members", "musePhone", phones[i].trim());
                    if (m == null) {
                        return MallServer.fail("用户" + phones[i] + "不存在");
                    }
                    if (amount(prices[i]) == null || amount(prices[i]).signum() <= 0) {
                        return MallServer.fail("金额有误：" + prices[i]);
                    }
                    if (names[i].trim().isEmpty() || !numbers[i].trim().matches("[1-9]\\d*")) {
                        return MallServer.fail("商品名称或数量有误");
                    }
                    members.add(m);
                }
                JsonArray result = new JsonArray();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (int i = 0; i < phones.length; i++) {
                    String id = s.nextId("storeAccounts", "msacId");
                    JsonObject o = new JsonObject();
                    o.addProperty("msacId", id);
                    o.addProperty("msacNo", "BD" + time.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", Integer.parseInt(id)));
                    o.addProperty("msacSellerId", MallServer.str(seller, "museId"));
                    o.addProperty("msacMemberId", MallServer.str(members.get(i), "museId"));
                    o.addProperty("msacPhone", phones[i].trim());
                    o.addProperty("msacGoodsName", names[i].trim());
                    o.addProperty("msacGoodsNumber", numbers[i].trim());
                    o.addProperty("msacPrice", amount(prices[i]));
                    o.addProperty("msacOriginalPrice", amount(prices[i]));
                    o.addProperty("msacStatus", "1");
                    o.addProperty("msacScoreFlag", "0");
                    o.addProperty("msacTime", time);
                    s.list("storeAccounts").add(o);
                    result.add(o);
                }
                return MallServer.ok("报单成功", result);
            }
        });

        s.on("getMallStoreAccount.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                String museId = MallServer.str(s.member(r), "museId");
                JsonArray rows = new JsonArray();
                JsonArray all = s.list("storeAccounts");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (museId.equals(MallServer.str(all.get(i).getAsJsonObject(), "msacSellerId"))) {
                        rows.add(all.get(i));
                    }
                }
                return MallServer.ok(MallServer.rows(rows, r));
            }
        });

        s.on("saveRedPayOder.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                List<JsonObject> orders = orders(s, m, r.param("msacNos", ""));
                BigDecimal cost = BigDecimal.ZERO;
                if ("1".equals(r.param("flag"))) {
                    for (JsonObject o : orders) {
                        if (!"1".equals(MallServer.str(o, "msacStatus"))) {
                            return MallServer.fail("订单" + MallServer.str(o, "msacNo") + "不是待支付订单");
                        }
                        cost = cost.add(amount(MallServer.str(o, "msacPrice")));
                    }
                } else if ("2".equals(r.param("flag"))) {
                    for (JsonObject o : orders) {
                        if (!"2".equals(MallServer.str(o, "msacStatus")) || !"1".equals(MallServer.str(o, "msacScoreFlag"))) {
                            return MallServer.fail("订单" + MallServer.str(o, "msacNo") + "没有可领取的积分");
                        }
                        cost = cost.add(amount(MallServer.str(o, "msacOriginalPrice")).multiply(rate(s, "proaSellerScoreRate")));
                    }
                } else {
                    return MallServer.fail("参数有误");
                }
                BigDecimal balance = amount(MallServer.str(m, "museSellerEpurse"));
                if (cost.signum() > 0) {
                    if (MallServer.str(m, "musePayPwd").isEmpty()) {
                        return MallServer.fail("请先设置支付密码");
                    }
                    if (!MallServer.str(m, "musePayPwd").equals(md5(r.param("payPassword", "")))) {
                        return MallServer.fail("支付密码错误");
                    }
                    if (balance == null || balance.compareTo(cost) < 0) {
                        return MallServer.fail("货款余额不足");
                    }
                    m.addProperty("museSellerEpurse", balance.subtract(cost).setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
                for (JsonObject o : orders) {
                    if ("1".equals(r.param("flag"))) {
                        o.addProperty("msacStatus", "2");
                        o.addProperty("msacScoreFlag", "1");
                    } else {
                        o.addProperty("msacScoreFlag", "2");
                        BigDecimal score = amount(MallServer.str(m, "museScore"));
                        m.addProperty("museScore", (score == null ? BigDecimal.ZERO : score)
                                .add(amount(MallServer.str(o, "msacOriginalPrice"))).stripTrailingZeros().toPlainString());
                    }
                }
                return MallServer.ok("1".equals(r.param("flag")) ? "支付成功" : "领取成功", null);
            }
        });

        s.on("saveOfflineTransfer.do", new MallServer.Handler() {
            @Override
            public JsonObject handle(Request r) {
                JsonObject m = s.member(r);
                List<JsonObject> orders = orders(s, m, r.param("msacNos", ""));
                if (r.param("images", "").isEmpty()) {
                    return MallServer.fail("请上传转账凭证");
                }
                for (JsonObject o : orders) {
                    if (!"1".equals(MallServer.str(o, "msacStatus"))) {
                        return MallServer.fail("订单" + MallServer.str(o, "msacNo") + "不是待支付订单");
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("motrId", s.nextId("offlineTransfers", "motrId"));
                t.addProperty("museId", MallServer.str(m, "museId"));
                t.addProperty("msacNos", r.param("msacNos"));
                t.addProperty("images", r.param("images"));
                t.addProperty("remark", r.param("remark", ""));
                t.addProperty("motrStatus", "0");
                s.list("offlineTransfers").add(t);
                for (JsonObject o : orders) {
                    o.addProperty("msacStatus", "3");
                }
                return MallServer.ok("提交成功，等待确认", null);
            }
        });
    }

    /** The member's orders named by "-"-joined numbers; refuses any that is missing or not theirs. */
    private static List<JsonObject> orders(MallServer s, JsonObject m, String msacNos) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String no : msacNos.split("-")) {
            JsonObject o = s.find("storeAccounts", "msacNo", no.trim());
            if (o == null || !MallServer.str(m, "museId").equals(MallServer.str(o, "msacSellerId"))) {
                throw new MallServer.Refusal("订单" + no + "不存在");
            }
            out.add(o);
        }
        return out;
    }

    /** The project rate named key (projectArgs section), 0 when missing. */
    private static BigDecimal rate(MallServer s, String key) {
        JsonElement args = s.data().get("projectArgs");
        if (args == null || !args.isJsonObject() || MallServer.str(args.getAsJsonObject(), key).isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(MallServer.str(args.getAsJsonObject(), key));
    }

    private static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Lower-case hex MD5, as the app's BaseAction.getMD5 keeps the pay password. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
