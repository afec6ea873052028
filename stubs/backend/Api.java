// Part of the backend stand-in (see BackendServer): answers each /APP/... path from the server's in-memory state.
// Every answer is {"result","message","flag","noAuthority","data"}; fees come from the order's times and the car's
// price; pay calls only hand out parameters (payment itself happens in the SDKs, which are stand-ins answering unpaid).
package backend;

import backend.BackendServer.Car;
import backend.BackendServer.Card;
import backend.BackendServer.CardType;
import backend.BackendServer.Lot;
import backend.BackendServer.Order;
import backend.BackendServer.Part;
import backend.BackendServer.User;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Api {
    private static final List<String> OPEN = Arrays.asList("LOGIN/SENDVERIFYCODE", "LOGIN/REGISTER", "ORDER/HOMEPAGE",
            "PARKING/PARKINGLIST");
    /** The practice loop reported as the trajectory (offsets in degrees from where the car stands). */
    private static final double[][] LOOP = {{0, 0}, {0.004, 0.002}, {0.006, 0.007}, {0.002, 0.011}, {-0.003, 0.006}, {0, 0}};
    private static final long MIN = 60000L;
    private final BackendServer s;
    private final Random rnd = new Random();
    private final Gson gson = new Gson();
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Api(BackendServer s) {
        this.s = s;
    }

    JsonObject call(String route, Map<String, String> p, String hid, String htok, List<Part> parts) {
        User u = null;
        if (hid != null || htok != null) {
            u = user(hid);
            if (u == null || u.token == null || !u.token.equals(htok)) {
                return noAuth();
            }
        } else if (!OPEN.contains(route)) {
            return noAuth();
        }
        switch (route) {
            case "LOGIN/SENDVERIFYCODE": return sendCode(p.get("mobile"));
            case "LOGIN/REGISTER": return register(p.get("mobile"), p.get("code"));
            case "PERSONAL/PERSONALINFO": return ok(arr(userJson(u)));
            case "PERSONAL/UPDATEUSERMOBILE": return updateMobile(u, p.get("mobile"), p.get("code"));
            case "PERSONAL/UPDATENICKNAME":
                if (empty(p.get("userName"))) return fail("昵称不能为空");
                u.userName = p.get("userName");
                return msg("修改成功");
            case "PERSONAL/UPDATEALIACCOUNT":
                if (empty(p.get("aliAccount"))) return fail("请输入支付宝账号");
                u.aliAccount = p.get("aliAccount");
                u.aliAccountFlag = "1";
                return msg("绑定成功");
            case "PERSONAL/UPDATEUSERCITY":
                if (empty(p.get("city"))) return fail("请选择城市");
                u.city = p.get("city");
                return msg("修改成功");
            case "AUTHENTICATION/UPDOWN":
            case "AUTHENTICATION/HEADPORTRAIT": return upload(u, route, p, parts);
            case "AUTHENTICATION/SAVE": return saveAuth(u, p);
            case "ORDER/HOMEPAGE": return homepage(user(p.get("userId")));
            case "PARKING/PARKINGLIST": return ok(parkingList());
            case "ORDER/NEARESTCARINFO":
            case "ORDER/CARLISTBYPARKING": return carList(p, route.endsWith("PARKING") ? p.get("parkingId") : null);
            case "ORDER/RESERVEORDERINFO": return reserveInfo(u, p);
            case "ORDER/GETEVENTS": return ok(gson.toJsonTree(s.events));
            case "ORDER/ORDERTIMEBYCAR": return orderTime(p.get("plateNumber"));
            case "ORDER/RESERVATIONORDER": return reserve(u, p);
            case "ORDER/WHISTLE":
            case "ORDER/OPENDOOR":
            case "ORDER/CLOSEDOOR": return command(u, route.substring(6), car(p.get("plateNumber")));
            case "ORDER/STARTORDER": return startOrder(order(u, p.get("orderCode")), p);
            case "ORDER/CANCELORDER": return cancel(order(u, p.get("orderCode")));
            case "ORDER/INORDER": return inOrder(order(u, p.get("orderCode")));
            case "ORDER/VEHICLEDETECTION": return detect(order(u, p.get("orderCode")));
            case "ORDER/SETTLEMENT": return settlement(u, order(u, p.get("orderCode")));
            case "ORDER/PAYMENT": return payment(u, order(u, p.get("orderCode")));
            case "ORDER/ORDERUPDOWN": return orderUpload(order(u, p.get("orderCode")), parts);
            case "PERSONAL/PRACTICEHISTORY": return history(u);
            case "PERSONAL/ORDERINFO": return orderInfo(u, order(u, p.get("orderCode")));
            case "PERSONAL/MYDATA": return myData(u);
            case "PERSONAL/MYACCOUNT": return ok(o("balance", money(u.balance), "cardListMapByUser", mine(s.records, u)));
            case "PERSONAL/HELPCENTER": return ok(gson.toJsonTree(s.help));
            case "CARD/CARDTYPELIST": return ok(gson.toJsonTree(s.cardTypes));
            case "CARD/CARDPREPAY":
            case "CARD/CARDALIPAY": return cardPrepay(route.endsWith("ALIPAY"), p);
            case "CARD/ACTIVATION": return activate(u, p.get("cardCode"));
            case "CARD/VERIFICATION": return verify(card(p.get("cardCode")));
            case "DEPOSIT/VALUE": return ok(o("value", s.depositValue));
            case "DEPOSIT/TENPAYPREPAY":
            case "DEPOSIT/ALIPAYPREPAY": return depositPrepay(u, route.startsWith("DEPOSIT/ALI"), p);
            case "DEPOSIT/RETURNDEPOSIT":
                if (!"1".equals(u.depositFlag)) return fail("没有可退的押金");
                if (active(u) != null) return fail("您有未完成的订单，暂不能退押金");
                u.depositFlag = "2";
                return res(true, "申请退押金成功", new JsonObject(), null);
            case "DEPOSIT/CANCELBACKDEPOSITE":
                if (!"2".equals(u.depositFlag)) return fail("没有退押金申请");
                u.depositFlag = "1";
                return msg("已取消退押金");
            case "REWARDGOLD/RECORD": return ok(o("rewardgold", money(u.rewardgold)));
            case "REWARDGOLD/RECORDLIST": return ok(earned(u));
            case "REWARDGOLD/UPDATESTATUSBYRG": return withdraw(u, p);
            default: return fail("没有该接口");
        }
    }

    // ---- login and profile ----

    private JsonObject sendCode(String m) {
        if (m == null || !m.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String c = String.format("%06d", rnd.nextInt(1000000));
        s.codes.put(m, c);
        System.out.println("SMS code for " + m + ": " + c);
        return msg("验证码已发送");
    }

    private JsonObject register(String m, String code) {
        if (m == null || code == null || !code.equals(s.codes.get(m))) return fail("验证码错误");
        s.codes.remove(m);
        User u = userByMobile(m);
        if (u == null) {
            u = new User();
            int id = s.users.size() + 1;
            while (user(String.valueOf(id)) != null) id++;
            u.userId = String.valueOf(id);
            u.mobile = m;
            u.userName = "用户" + m.substring(7);
            u.identityCardFlag = u.drivingLicenseFlag = u.depositFlag = u.aliAccountFlag = "0";
            u.deposit = "0";
            u.createTime = now();
            s.users.add(u);
        }
        if (u.token == null) u.token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        return res(true, "登录成功", arr(userJson(u)), null);
    }

    private JsonObject updateMobile(User u, String m, String code) {
        if (m == null || code == null || !code.equals(s.codes.get(m))) return fail("验证码错误");
        User other = userByMobile(m);
        if (other != null && other != u) return fail("该手机号已被其他账号使用");
        s.codes.remove(m);
        u.mobile = m;
        return msg("修改成功");
    }

    private JsonObject userJson(User u) {
        JsonObject j = gson.toJsonTree(u).getAsJsonObject();
        int minutes = 0;
        for (Order a : done(u)) minutes += fee(a).used;
        j.addProperty("allTime", String.valueOf(minutes));
        return j;
    }

    private JsonObject upload(User u, String route, Map<String, String> p, List<Part> parts) {
        if (parts.isEmpty()) return fail("请选择要上传的图片");
        boolean head = route.endsWith("HEADPORTRAIT");
        String url = s.store(head ? "head" : p.get("type"), parts.get(0));
        if (head) u.headPortraitLink = url;
        return res(true, "上传成功", head ? o("headPortraitLink", url, "url", url) : o("url", url), null);
    }

    private JsonObject saveAuth(User u, Map<String, String> p) {
        boolean local = p.containsKey("identity_card_face_link");
        String f = p.get(local ? "identity_card_face_link" : "overseas_documents_face_link");
        String b = p.get(local ? "identity_card_opposite_link" : "overseas_documents_opposite_link");
        String df = p.get("driving_license_face_link"), db = p.get("driving_license_opposite_link");
        if (empty(f) || empty(b) || empty(df) || empty(db)) return fail("请上传完整的证件照片");
        if (local) {
            u.identityCardFaceLink = f;
            u.identityCardOppositeLink = b;
        } else {
            u.overseasDocumentsFaceLink = f;
            u.overseasDocumentsOppositeLink = b;
        }
        u.drivingLicenseFaceLink = df;
        u.drivingLicenseOppositeLink = db;
        u.identityCardFlag = u.drivingLicenseFlag = "1";
        return msg("提交成功，请等待审核");
    }

    // ---- map, cars and reservations ----

    private JsonObject homepage(User u) {
        Order a = u == null ? null : active(u);
        JsonArray list = new JsonArray();
        if (a != null) list.add(o("orderStatus", a.status, "orderCode", a.orderCode, "ip", car(a.plateNumber).ip,
                "plateNumber", a.plateNumber));
        return ok(o("constant", o("BLOCKED_ACCOUNT", u != null && u.blocked ? "1" : "0",
                "show_message", "您的账号已被冻结，请联系客服", "ANDROID_RENEW", "0", "IOS_RENEW", "0"),
                "parkingList", parkingList(), "existOrder", a != null ? "exist" : "none", "orderList", list));
    }

    private JsonArray parkingList() {
        JsonArray a = new JsonArray();
        for (Lot l : s.lots) {
            int here = 0, free = 0;
            for (Car c : s.cars) {
                if (l.id.equals(c.parkingId)) {
                    here++;
                    if (!inUse(c)) free++;
                }
            }
            a.add(o("id", l.id, "name", l.name, "parkingName", l.name, "latitude", l.latitude, "longitude", l.longitude,
                    "status", l.status, "carNumber", free, "availableParkingSpace", Math.max(0, l.spaces - here)));
        }
        return a;
    }

    private JsonObject carList(Map<String, String> p, String parkingId) {
        final Double lat = dbl(p.get("latitude")), lon = dbl(p.get("longitude"));
        List<Car> list = new ArrayList<>();
        for (Car c : s.cars) {
            Lot l = lot(c.parkingId);
            if (l != null && "ENABLE".equals(l.status) && !inUse(c) && (parkingId == null || parkingId.equals(l.id))) {
                list.add(c);
            }
        }
        if (lat != null && lon != null) {
            Collections.sort(list, new Comparator<Car>() {
                public int compare(Car a, Car b) {
                    return Double.compare(dist(lat, lon, a.latitude, a.longitude), dist(lat, lon, b.latitude, b.longitude));
                }
            });
        }
        if (list.isEmpty()) return fail("附近暂无可用车辆");
        JsonArray a = new JsonArray();
        for (Car c : list) a.add(carJson(c, lat, lon));
        return ok(a);
    }

    private JsonObject carJson(Car c, Double lat, Double lon) {
        Lot l = lot(c.parkingId);
        JsonObject w = window(System.currentTimeMillis());
        return o("id", c.id, "brand", c.brand, "model", c.model, "plateNumber", c.plateNumber, "seat", c.seat,
                "percent", c.percent, "bat", c.percent, "mileage", c.mileage, "kilometers", c.mileage,
                "latitude", c.latitude, "longitude", c.longitude, "parklLatitude", l.latitude, "parkLongitude", l.longitude,
                "parkingName", l.name, "parkingCode", l.id, "carImg", c.carImg, "ip", c.ip,
                "reserve", reservedBy(c, null) != null ? "1" : "0", "chargingMoney", c.price, "chargingMinute", 1,
                "discount", w == null ? "0" : w.get("price").getAsString(), "minimum", c.minimum,
                "bottomConsumption", c.bottomConsumption,
                "distance", lat == null || lon == null ? "--" : num(money(dist(lat, lon, c.latitude, c.longitude) / 1000)));
    }

    private JsonObject reserveInfo(User u, Map<String, String> p) {
        Order a = active(u);
        if (a == null || !"0".equals(a.status)) return fail("没有预约中的订单");
        JsonObject j = carJson(car(a.plateNumber), dbl(p.get("latitude")), dbl(p.get("longitude")));
        j.addProperty("planStartTime", a.planStartTime);
        j.addProperty("planEndTime", a.planEndTime);
        j.addProperty("orderCode", a.orderCode);
        return ok(arr(j));
    }

    private JsonObject orderTime(String plate) {
        if (car(plate) == null) return fail("车辆不存在");
        JsonArray planTime = new JsonArray();
        for (Order a : s.orders) {
            if (plate.equals(a.plateNumber) && ("0".equals(a.status) || "1".equals(a.status))) {
                planTime.add(o("planStartTime", a.planStartTime, "planEndTime", a.planEndTime));
            }
        }
        return ok(o("planTime", planTime, "discountMap", gson.toJsonTree(s.discounts)));
    }

    private JsonObject reserve(User u, Map<String, String> p) {
        Car c = car(p.get("plateNumber"));
        Long st = time(p.get("planStartTime")), en = time(p.get("planEndTime"));
        if (c == null) return fail("车辆不存在");
        if (!"2".equals(u.identityCardFlag) || !"2".equals(u.drivingLicenseFlag)) return fail("您的证件尚未通过审核");
        if (!"1".equals(u.depositFlag)) return fail("请先缴纳押金");
        if (active(u) != null) return fail("您有未完成的订单");
        if (st == null || en == null || en <= st) return fail("请选择正确的用车时间");
        if (en - st > 180 * MIN) return fail("单次练车时间不能超过三个小时");
        if (en <= System.currentTimeMillis()) return fail("无法预约过去的时间");
        for (Order a : s.orders) {
            if (a.plateNumber.equals(c.plateNumber) && ("0".equals(a.status) || "1".equals(a.status))
                    && st < time(a.planEndTime) && time(a.planStartTime) < en) return fail("该时段已被预约");
        }
        if (u.balance < c.minimum) return res(true, "X币余额不足，请先充值", o("balanceFlag", "1"), null);
        Order a = new Order();
        a.orderCode = "EC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (s.seq++);
        a.userId = u.userId;
        a.plateNumber = c.plateNumber;
        a.status = "0";
        a.planStartTime = fmt.format(new Date(st));
        a.planEndTime = fmt.format(new Date(en));
        a.createTime = now();
        s.orders.add(a);
        return res(true, "预约成功", o("balanceFlag", "0", "orderCode", a.orderCode, "ip", c.ip,
                "planStartTime", a.planStartTime, "planEndTime", a.planEndTime, "plateNumber", c.plateNumber,
                "parkingName", lot(c.parkingId).name, "minimum", c.minimum, "bottomConsumption", c.bottomConsumption,
                "mileage", c.mileage, "startElectric", c.percent), null);
    }

    private JsonObject command(User u, String cmd, Car c) {
        if (c == null) return fail("车辆不存在");
        Order a = reservedBy(c, u);
        if (a == null) return fail("您没有使用该车辆的订单");
        if (!cmd.equals("WHISTLE") && !"1".equals(a.status)) return fail("请先开始用车");
        c.commands.add(cmd);
        if (!cmd.equals("WHISTLE")) c.doorsLocked = cmd.equals("CLOSEDOOR");
        return msg(cmd.equals("WHISTLE") ? "鸣笛成功，请注意寻找车辆" : cmd.equals("OPENDOOR") ? "开门成功" : "锁门成功");
    }

    private JsonObject startOrder(Order a, Map<String, String> p) {
        if (a == null) return fail("订单不存在");
        if ("2".equals(a.status)) return flag("0", "订单已经取消");
        if ("1".equals(a.status)) return flag("2", "订单已开始");
        if (!"0".equals(a.status)) return fail("订单已结束");
        Car c = car(a.plateNumber);
        Double lat = dbl(p.get("latitude")), lon = dbl(p.get("longitude"));
        if (lat == null || lon == null || dist(lat, lon, c.latitude, c.longitude) > 500) return flag("1", "距离超过500米");
        if (System.currentTimeMillis() < time(a.planStartTime) - 30 * MIN) return flag("3", "只能提前30分钟开启订单");
        a.status = "1";
        a.actualStartTime = now();
        c.doorsLocked = false;
        return flag("2", "开始用车");
    }

    private JsonObject cancel(Order a) {
        if (a == null) return fail("订单不存在");
        if (!"0".equals(a.status)) return fail("订单无法取消");
        a.status = "2";
        a.cancelTime = now();
        return msg("订单已取消");
    }

    // ---- driving, return and payment ----

    /** Fee so far (or up to the return): minutes in discount windows at their rate, after planEndTime at overRate. */
    static class Fee {
        int used, normal, over;
        double normalAmt, overAmt, amount;
        JsonArray disc = new JsonArray();
    }

    private Fee fee(Order a) {
        Fee f = new Fee();
        if (a.actualStartTime == null) return f;
        Car c = car(a.plateNumber);
        long st = time(a.actualStartTime), pe = time(a.planEndTime);
        long en = a.actualEndTime != null ? time(a.actualEndTime) : System.currentTimeMillis();
        f.used = (int) Math.max(0, (en - st + MIN - 1) / MIN);
        Map<JsonObject, Integer> inWindow = new LinkedHashMap<>();
        for (int i = 0; i < f.used; i++) {
            long t = st + i * MIN;
            JsonObject w = window(t);
            if (t >= pe) {
                f.over++;
            } else if (w == null) {
                f.normal++;
            } else {
                inWindow.put(w, inWindow.containsKey(w) ? inWindow.get(w) + 1 : 1);
            }
        }
        f.normalAmt = money(f.normal * c.price);
        f.overAmt = money(f.over * c.price * s.overRate);
        double sum = f.normalAmt + f.overAmt;
        for (Map.Entry<JsonObject, Integer> e : inWindow.entrySet()) {
            String rate = e.getKey().get("price").getAsString();
            double m = money(e.getValue() * c.price * Double.parseDouble(rate) / 10);
            sum += m;
            f.disc.add(o("discountStr", rate + "折时长" + e.getValue() + "分钟", "amount", m, "money", m,
                    "discount", rate, "min", e.getValue()));
        }
        f.amount = money(Math.max(c.minimum, sum));
        return f;
    }

    private JsonObject inOrder(Order a) {
        if (a == null) return fail("订单不存在");
        Fee f = fee(a);
        return ok(o("appointmentLength", a.planStartTime.substring(11, 16) + "-" + a.planEndTime.substring(11, 16),
                "allAmount", f.amount, "overStr", "超出" + f.over + "分钟", "discountList", f.disc,
                "normalStr", "正价时长" + f.normal + "分钟", "normalAmount", f.normalAmt,
                "overMinutes", "超时时长" + f.over + "分钟", "overMoney", f.overAmt,
                "carList", arr(carJson(car(a.plateNumber), null, null))));
    }

    private JsonObject detect(Order a) {
        if (a == null) return fail("订单不存在");
        if (!"1".equals(a.status) && !"3".equals(a.status)) return fail("订单不在用车中");
        Car c = car(a.plateNumber);
        Lot at = null;
        for (Lot l : s.lots) {
            if ("ENABLE".equals(l.status) && dist(l.latitude, l.longitude, c.latitude, c.longitude) <= 150) at = l;
        }
        if (at != null && c.doorsLocked && !c.engineOn && "1".equals(a.status)) {
            a.status = "3";
            a.actualEndTime = now();
            c.parkingId = at.id;
        }
        return ok(o("dotFlag", at != null ? "1" : "0", "closeDoorFlag", c.doorsLocked ? "1" : "0",
                "flameOutFlag", c.engineOn ? "0" : "1", "chargingFlag", c.charging ? "1" : "0"));
    }

    /** X币 taken from the account: what was paid once done, else what the balance covers now. */
    private double coins(Order a, User u, Fee f) {
        return "6".equals(a.status) ? a.paidCoins : Math.min(Math.max(0, u.balance), f.amount);
    }

    private JsonObject settlement(User u, Order a) {
        if (a == null) return fail("订单不存在");
        if (!"3".equals(a.status) && !"6".equals(a.status)) return fail("订单尚未结束");
        Fee f = fee(a);
        double coins = coins(a, u, f), pay = money(f.amount - coins);
        Car c = car(a.plateNumber);
        JsonArray track = new JsonArray(), speeds = new JsonArray();
        double km = km(f), max = 0, segMin = f.used == 0 ? 0 : f.used / (km / loopKm()) / (LOOP.length - 1);
        for (int i = 0; i < LOOP.length; i++) {
            track.add(o("latitude", money6(c.latitude + LOOP[i][0]), "longitude", money6(c.longitude + LOOP[i][1]),
                    "speedingNumber", "0", "rapidAccelerationNumber", "0", "rapidDecelerationNumber", "0",
                    "sharpTurnNumber", "0"));
            if (i > 0) {
                double v = segMin == 0 ? 0 : dist(LOOP[i - 1][0], LOOP[i - 1][1], LOOP[i][0], LOOP[i][1]) / 1000 / segMin * 60;
                max = Math.max(max, v);
                speeds.add(o("speed", money(v)));
            }
        }
        int count = done(u).size(), growth = 0;
        for (Order d : done(u)) growth += fee(d).used / 10;
        String titleName = count >= 10 ? "练车达人" : count >= 5 ? "驾驶能手" : "练车新人";
        String code = a.orderCode;
        JsonObject order = o("orderCode", code, "orderStatus", a.status, "ip", c.ip, "plate_number", c.plateNumber,
                "userId", u.userId, "amount", f.amount, "payCurrency", coins, "payMoney", pay, "useMoney", f.amount,
                "normalTime", f.normal, "normalAmount", f.normalAmt, "overTime", f.over, "overAmount", f.overAmt,
                "planStartTime", a.planStartTime, "planEndTime", a.planEndTime, "actualStartTime", a.actualStartTime,
                "actualEndTime", a.actualEndTime, "createTime", a.createTime, "useTime", f.used,
                "effectiveUseTime", f.used, "occupationRatio", 100, "useKm", money(km), "maxSpeed", money(max),
                "averageSpeed", money(km * 60 / Math.max(1, f.used)), "speedingNumber", 0, "rapidAccelerationNumber", 0,
                "rapidDecelerationNumber", 0, "sharpTurnNumber", 0, "growthValue", f.used / 10,
                "allGrowthValue", Math.max(1, growth), "dividingValue", score(f), "showMsg", score(f) >= 90
                        ? "本次练车表现优秀" : "请注意按时还车", "pictureLink", a.pictureLink != null ? a.pictureLink : c.carImg);
        // map centre: the middle of the practice loop
        return ok(o("cenList", arr(o("centerLatitude", money6(c.latitude + 0.0015), "centerLongitude",
                        money6(c.longitude + 0.0055), "proportion", 15)), "orderList", arr(order), "discountList", f.disc, "trajectory", track,
                "speedList", speeds, "aily", aliInfo(code, pay, "练车费用"), "wechat", wx(code, pay, "练车费用"),
                "titleMap", o("title", count == 1 || count == 5 || count == 10 ? "1" : "0", "titleName", titleName,
                        "userName", u.userName),
                "userMap", o("userName", u.userName, "headPortraitLink", u.headPortraitLink)));
    }

    private static int score(Fee f) {
        return Math.max(60, 100 - f.over);
    }

    private JsonObject payment(User u, Order a) {
        if (a == null) return fail("订单不存在");
        if (!"3".equals(a.status)) return fail("6".equals(a.status) ? "订单已支付" : "订单尚未结束");
        Fee f = fee(a);
        if (u.balance < f.amount) return fail("X币余额不足，请选择微信或支付宝支付");
        u.balance = money(u.balance - f.amount);
        a.paidCoins = f.amount;
        a.status = "6";
        s.records.add(o("userId", u.userId, "detail_type", "1", "code", a.orderCode, "pay_type", "2", "pay_mode", "1",
                "money", f.amount, "show_time", now()));
        return msg("支付成功");
    }

    private JsonObject orderUpload(Order a, List<Part> parts) {
        if (a == null) return fail("订单不存在");
        if (parts.isEmpty()) return fail("请选择要上传的图片");
        a.pictureLink = s.store("order", parts.get(0));
        return res(true, "上传成功", a.pictureLink, null);
    }

    // ---- history and statistics ----

    private JsonObject history(User u) {
        JsonArray a = new JsonArray();
        for (Order o : s.orders) {
            if (o.userId.equals(u.userId)) a.add(o("orderStatus", o.status, "orderCode", o.orderCode,
                    "ip", car(o.plateNumber).ip, "plateNumber", o.plateNumber, "createTime", o.createTime));
        }
        return ok(reverse(a));
    }

    private JsonObject orderInfo(User u, Order a) {
        if (a == null) return fail("订单不存在");
        Fee f = fee(a);
        Car c = car(a.plateNumber);
        boolean started = a.actualStartTime != null;
        double coins = started ? coins(a, u, f) : 0;
        return ok(arr(o("orderCode", a.orderCode, "carImg", c.carImg, "plateNumber", c.plateNumber, "brand", c.brand,
                "model", c.model, "seat", c.seat, "amount", f.amount, "actualStartTime", started ? a.actualStartTime : "",
                "actualEndTime", a.actualEndTime != null ? a.actualEndTime : "", "useKm", money(km(f)),
                "preferentialAmount", f.disc, "appointmentTime", f.normal, "overTime", f.over, "useTime", f.used,
                "payCurrency", coins, "payMoney", money(f.amount - coins), "orderStatus", a.status, "ip", c.ip)));
    }

    private JsonObject myData(User u) {
        List<Order> done = done(u);
        int all = 0, growth = 0, best = 0, last = 0;
        double km = 0, lastKm = 0;
        for (Order a : done) {
            Fee f = fee(a);
            all += f.used;
            growth += f.used / 10;
            best = Math.max(best, score(f));
            last = f.used;
            lastKm = money(km(f));
            km += lastKm;
        }
        // share of other women ([0]) and men ([1]) whose best score is lower
        int n = done.size();
        int[] others = new int[2], lower = new int[2];
        for (User o : s.users) {
            if (o == u) continue;
            int b = 0, i = "2".equals(o.sex) ? 0 : 1;
            for (Order a : done(o)) b = Math.max(b, score(fee(a)));
            others[i]++;
            if (b < best) lower[i]++;
        }
        return ok(arr(o("userId", u.userId, "allTime", all, "allKm", money(km), "allGrowthValue", growth,
                "titleCount", n >= 10 ? 3 : n >= 5 ? 2 : n >= 1 ? 1 : 0, "practiceTime", last, "practiceKm", lastKm,
                "effectivePracticeTime", n > 0 ? 100 : null, "timeRatio", all == 0 ? 0 : last * 100 / all,
                "mileageRatio", km == 0 ? 0 : (int) (lastKm * 100 / km), "bestScore", best,
                "overWoman", others[0] == 0 ? 0 : lower[0] * 100 / others[0],
                "overMan", others[1] == 0 ? 0 : lower[1] * 100 / others[1], "rapidAcceleration", 0,
                "rapidDceleration", 0, "rapidTurn", 0, "overSpeed", 0)));
    }

    /** Distance driven: laps of the practice loop at about 20 km/h over the minutes used (0 if not driven). */
    private double km(Fee f) {
        return f.used == 0 ? 0 : Math.max(1, Math.round(f.used / 3.0 / loopKm())) * loopKm();
    }

    private static double money6(double d) {
        return Math.round(d * 1e6) / 1e6;
    }

    private double loopKm() {
        double km = 0;
        for (int i = 1; i < LOOP.length; i++) km += dist(LOOP[i - 1][0], LOOP[i - 1][1], LOOP[i][0], LOOP[i][1]) / 1000;
        return km;
    }

    // ---- cards, deposit, reward money ----

    private JsonObject cardPrepay(boolean ali, Map<String, String> p) {
        CardType t;
        if (p.containsKey("cardCode")) {
            Card k = card(p.get("cardCode"));
            if (k == null) return fail("此卡不存在");
            if (k.userId != null) return fail("此卡已被购买");
            t = type(k.cardRechargeId);
        } else {
            t = type(p.get("cardRechargeId"));
            if (t == null) return fail("卡类型不存在");
            String fee = p.get(ali ? "total_amount" : "totalFee");
            if (fee != null && Double.parseDouble(fee) != Double.parseDouble(t.money)) return fail("金额不正确");
        }
        String trade = "CD" + (s.seq++);
        double yuan = Double.parseDouble(t.money);
        return ok(ali ? o("aliInfo", aliInfo(trade, yuan, "购买练车卡"), "outTradeNo", trade, "totalFeeYuan", yuan)
                : wx(trade, yuan, "购买练车卡"));
    }

    private JsonObject activate(User u, String code) {
        Card k = null;
        if (code != null) {
            k = card(code);
            if (k == null) return fail("此卡不存在");
            if (k.userId == null) return fail("此卡尚未购买");
        } else {
            for (Card c : s.cards) {
                if (u.userId.equals(c.userId) && !c.active && k == null) k = c;
            }
        }
        if (k == null || k.active) return res(true, k == null ? "没有可激活的卡" : "此卡已激活", o("activationFlag", "false"), null);
        double add = Double.parseDouble(type(k.cardRechargeId).currency);
        k.active = true;
        k.userId = u.userId;
        u.balance = money(u.balance + add);
        s.records.add(o("userId", u.userId, "detail_type", "0", "code", k.cardCode, "pay_type", k.payType, "pay_mode", "0",
                "money", add, "show_time", now()));
        return res(true, "激活成功", o("activationFlag", "true", "cardCode", k.cardCode), null);
    }

    private JsonObject verify(Card k) {
        if (k == null) return ok(o("cardFlag", "0"));
        String flag = k.userId == null ? "1" : !k.active ? "2" : "3";
        return res(true, "3".equals(flag) ? "此卡已激活" : "成功", o("cardFlag", flag, "typeImg", type(k.cardRechargeId).typeImg), null);
    }

    private JsonObject depositPrepay(User u, boolean ali, Map<String, String> p) {
        if (!"0".equals(u.depositFlag)) return fail("您已缴纳押金");
        String fee = p.get(ali ? "total_amount" : "totalFee");
        double value = Double.parseDouble(s.depositValue);
        if (fee == null || Double.parseDouble(fee) != value) return fail("押金金额不正确");
        String trade = "DP" + (s.seq++);
        return ali ? res(true, "成功", aliInfo(trade, value, "练车押金"), null) : ok(wx(trade, value, "练车押金"));
    }

    private JsonObject withdraw(User u, Map<String, String> p) {
        String acc = p.get("payeeAccount");
        Double amount = dbl(p.get("amount"));
        if (empty(acc)) return fail("请先绑定支付宝账号");
        if (amount == null || amount <= 0 || amount > u.rewardgold + 1e-9) return fail("提现金额不正确");
        u.rewardgold = money(u.rewardgold - amount);
        s.rewards.add(o("userId", u.userId, "type", "1", "amount", amount, "payeeAccount", acc, "createTime", now(),
                "remark", "提现到支付宝"));
        return res(true, "提现申请已提交", o("rewardgold", money(u.rewardgold)), null);
    }

    /** WeChat Pay parameters for the app's pay wrapper; the sign is not a real one (nothing is paid here). */
    private JsonObject wx(String trade, double yuan, String body) {
        return o("appid", "wx0000000000000000", "partnerid", "1900000000", "mchId", "1900000000", "prepayid", "wx" + trade,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(rnd.nextLong()),
                "timestamp", System.currentTimeMillis() / 1000, "sign", "stand-in", "outTradeNo", trade,
                "totalFeeYuan", yuan, "totalFeeFen", Math.round(yuan * 100), "body", body);
    }

    /**
     * A real Alipay app-pay order string carries a signature over its fields, but this one has a
     * fixed sign and app_id. Only out_trade_no, total_amount and subject vary, so the SDK cannot
     * complete a payment with it.
     */
    private static String aliInfo(String trade, double yuan, String subject) {
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + trade
                + "&total_amount=" + num(yuan) + "&subject=" + subject + "&sign=stand-in";
    }

    // ---- lookups ----

    private User user(String id) {
        for (User u : s.users) if (u.userId.equals(id)) return u;
        return null;
    }

    private User userByMobile(String m) {
        for (User u : s.users) if (u.mobile.equals(m)) return u;
        return null;
    }

    private Car car(String plate) {
        for (Car c : s.cars) if (c.plateNumber.equals(plate)) return c;
        return null;
    }

    private Lot lot(String id) {
        for (Lot l : s.lots) if (l.id.equals(id)) return l;
        return null;
    }

    private Card card(String code) {
        for (Card c : s.cards) if (c.cardCode.equals(code)) return c;
        return null;
    }

    private CardType type(String id) {
        for (CardType t : s.cardTypes) if (t.cardRechargeId.equals(id)) return t;
        return null;
    }

    private Order order(User u, String code) {
        for (Order a : s.orders) if (a.orderCode.equals(code == null ? null : code.trim()) && a.userId.equals(u.userId)) return a;
        return null;
    }

    /** The user's order in status 0, 1 or 3, if any. */
    private Order active(User u) {
        for (Order a : s.orders) {
            if (a.userId.equals(u.userId) && ("0".equals(a.status) || "1".equals(a.status) || "3".equals(a.status))) return a;
        }
        return null;
    }

    /** An order in status 0 or 1 on the car (of the given user, or anyone's when u is null). */
    private Order reservedBy(Car c, User u) {
        for (Order a : s.orders) {
            if (a.plateNumber.equals(c.plateNumber) && ("0".equals(a.status) || "1".equals(a.status))
                    && (u == null || a.userId.equals(u.userId))) return a;
        }
        return null;
    }

    private boolean inUse(Car c) {
        for (Order a : s.orders) {
            if (a.plateNumber.equals(c.plateNumber) && ("1".equals(a.status) || "3".equals(a.status))) return true;
        }
        return false;
    }

    /** The user's driven orders (returned: status 3 or 6), oldest first. */
    private List<Order> done(User u) {
        List<Order> l = new ArrayList<>();
        for (Order a : s.orders) if (a.userId.equals(u.userId) && a.actualEndTime != null) l.add(a);
        return l;
    }

    private static JsonArray mine(List<JsonObject> list, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject j : list) if (u.userId.equals(j.get("userId").getAsString())) a.add(j);
        return reverse(a);
    }

    /** Reward money the user earned (withdrawals, type "1", stay in the state but are not listed). */
    private JsonArray earned(User u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : mine(s.rewards, u)) if ("0".equals(e.getAsJsonObject().get("type").getAsString())) a.add(e);
        return a;
    }

    /** The discount window (from the data file) holding this time of day, if any. */
    private JsonObject window(long t) {
        String tod = fmt.format(new Date(t)).substring(11);
        for (JsonObject w : s.discounts) {
            if (tod.compareTo(w.get("startTime").getAsString()) >= 0 && tod.compareTo(w.get("endTime").getAsString()) < 0) return w;
        }
        return null;
    }

    // ---- helpers ----

    private String now() {
        return fmt.format(new Date());
    }

    private Long time(String v) {
        try {
            return v == null ? null : fmt.parse(v).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static Double dbl(String v) {
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** An object from key, value pairs: JSON values as they are, numbers and text as strings, nulls left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) j.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) j.addProperty((String) kv[i], num(((Number) v).doubleValue()));
            else if (v != null) j.addProperty((String) kv[i], v.toString());
        }
        return j;
    }

    static JsonObject res(boolean result, String message, Object data, String flag) {
        JsonObject j = o("result", new JsonPrimitive(result), "message", message, "flag", flag,
                "noAuthority", new JsonPrimitive(false));
        if (data != null) j.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(data.toString()));
        return j;
    }

    static JsonObject ok(JsonElement data) {
        return res(true, "成功", data, null);
    }

    static JsonObject msg(String message) {
        return res(true, message, message, null);
    }

    static JsonObject flag(String flag, String message) {
        return res(true, message, message, flag);
    }

    static JsonObject fail(String message) {
        return res(false, message, null, null);
    }

    static JsonObject noAuth() {
        JsonObject j = fail("登录已失效");
        j.addProperty("noAuthority", true);
        return j;
    }
}
