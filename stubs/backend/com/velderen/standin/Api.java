/* Part of the backend stand-in (stubs/backend): the app's server is not to be had, so this small server answers its calls on 127.0.0.1. */
package com.velderen.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The calls of the backend and the state they work on. Everything is built from the data file
 * (backend-data.json, read at start and at every reset) and from what earlier calls changed:
 * accounts, SMS codes, sessions, follows, profile edits, verification, surveys, coupons and orders.
 * Not thread-safe by itself: Backend calls it while holding its monitor.
 */
final class Api {

    /** What a call answers: a JSON envelope, or raw bytes (the pay page and the pictures). */
    static final class Reply {
        final int status;
        final String msg;
        final JSONObject data;
        final int httpCode;
        final String contentType;
        final byte[] raw;

        private Reply(int status, String msg, JSONObject data, int httpCode, String contentType, byte[] raw) {
            this.status = status;
            this.msg = msg;
            this.data = data;
            this.httpCode = httpCode;
            this.contentType = contentType;
            this.raw = raw;
        }

        static Reply ok(String msg, JSONObject data) {
            return new Reply(200, msg, data == null ? new JSONObject(true) : data, 200, null, null);
        }

        static Reply fail(int status, String msg) {
            return new Reply(status, msg, new JSONObject(true), 200, null, null);
        }

        static Reply raw(int httpCode, String contentType, byte[] body) {
            return new Reply(0, null, null, httpCode, contentType, body);
        }

        boolean isRaw() {
            return raw != null;
        }
    }

    /** Thrown by a handler to answer an error envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final String DATA_FILE = "backend-data.json";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** How long an SMS code stays valid. */
    private static final long CODE_TTL_MILLIS = 5 * 60 * 1000L;
    /** Order statuses that keep the room taken: 待支付, 已支付, 已认筹, 已使用, 认筹中. */
    private static final Set<Integer> ROOM_TAKEN = new HashSet<>(java.util.Arrays.asList(0, 2, 10, 12, 13));
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    /** Words that mean "no filter" in the dictionaries and the room-type header. */
    private static final Set<String> ALL_WORDS = new HashSet<>(java.util.Arrays.asList("", "全部", "不限"));

    private final SecureRandom random = new SecureRandom();

    private JSONObject data;
    private final Map<String, JSONObject> usersById = new LinkedHashMap<>();
    private final Map<String, JSONObject> usersByPhone = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> registerCodes = new HashMap<>();
    private final Map<String, String[]> resetCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, JSONObject> places = new HashMap<>();
    private final Map<String, String> placeParents = new HashMap<>();
    private final Map<String, JSONObject> devs = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Map<String, JSONObject> ordersByNo = new HashMap<>();
    private final List<JSONObject> coupons = new ArrayList<>();
    private final Map<String, JSONObject> storedIds = new HashMap<>();
    private final List<JSONObject> surveys = new ArrayList<>();
    private long nextUserId;
    private long nextChooseRoomId;
    private int orderSeq;

    /** A room of the flat tree with where it is. */
    private static final class Room {
        final JSONObject dev;
        final String dongNo;
        final String unitNo;
        final String floorNo;
        final JSONObject room;
        final JSONObject type;

        Room(JSONObject dev, String dongNo, String unitNo, String floorNo, JSONObject room, JSONObject type) {
            this.dev = dev;
            this.dongNo = dongNo;
            this.unitNo = unitNo;
            this.floorNo = floorNo;
            this.room = room;
            this.type = type;
        }

        String houseName() {
            return dongNo + unitNo + str(room, "no");
        }

        BigDecimal price() {
            return money(room.containsKey("price") ? room.get("price") : type.get("price"));
        }

        BigDecimal area() {
            return new BigDecimal(String.valueOf(type.get("area")));
        }
    }

    Api() {
        load();
    }

    // ------------------------------------------------------------------ state

    /** Reads the data file again and drops every change, session and code. */
    void load() {
        data = JSON.parseObject(readDataFile(), Feature.OrderedField);
        usersById.clear();
        usersByPhone.clear();
        sessions.clear();
        registerCodes.clear();
        resetCodes.clear();
        lastCodes.clear();
        places.clear();
        placeParents.clear();
        devs.clear();
        rooms.clear();
        follows.clear();
        orders.clear();
        ordersByNo.clear();
        coupons.clear();
        storedIds.clear();
        surveys.clear();

        indexPlaces(data.getJSONArray("places"), null);

        nextUserId = 10001;
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            Set<String> f = new LinkedHashSet<>();
            JSONArray seedFollows = (JSONArray) u.remove("follows");
            if (seedFollows != null) for (Object id : seedFollows) f.add(String.valueOf(id));
            String id = str(u, "id");
            follows.put(id, f);
            if (u.getBooleanValue("verified")) {
                applyCard(u, u.getJSONObject("card"));
            } else {
                applyCard(u, null);
            }
            usersById.put(id, u);
            usersByPhone.put(str(u, "phone"), u);
            nextUserId = Math.max(nextUserId, Long.parseLong(id) + 1);
        }

        for (Object o : data.getJSONArray("developments")) {
            JSONObject dev = (JSONObject) o;
            devs.put(str(dev, "id"), dev);
            Map<String, JSONObject> types = new HashMap<>();
            for (Object t : dev.getJSONArray("roomTypes")) types.put(str((JSONObject) t, "id"), (JSONObject) t);
            for (Object b : dev.getJSONArray("tree")) {
                JSONObject building = (JSONObject) b;
                for (Object un : building.getJSONArray("units")) {
                    JSONObject unit = (JSONObject) un;
                    for (Object fl : unit.getJSONArray("floors")) {
                        JSONObject floor = (JSONObject) fl;
                        for (Object r : floor.getJSONArray("rooms")) {
                            JSONObject room = (JSONObject) r;
                            JSONObject type = types.get(str(room, "type"));
                            if (type == null) {
                                throw new IllegalStateException("room " + str(room, "roomId") + " names an unknown room type");
                            }
                            rooms.put(str(room, "roomId"), new Room(dev, str(building, "no"), str(unit, "no"),
                                    str(floor, "no"), room, type));
                        }
                    }
                }
            }
        }

        nextChooseRoomId = 5001;
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            Room room = rooms.get(str(order, "roomId"));
            if (room == null) throw new IllegalStateException("order " + str(order, "orderNo") + " names an unknown room");
            order.put("buildingId", str(room.dev, "id"));
            fillAmounts(order);
            orders.add(order);
            ordersByNo.put(str(order, "orderNo"), order);
            nextChooseRoomId = Math.max(nextChooseRoomId, Long.parseLong(str(order, "chooseRoomId")) + 1);
        }
        orderSeq = orders.size();

        for (Object o : data.getJSONArray("coupons")) coupons.add((JSONObject) o);
    }

    private static String readDataFile() {
        try (InputStream in = Api.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) throw new IllegalStateException(DATA_FILE + " is not on the class path next to " + Api.class.getName());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    private void indexPlaces(JSONArray list, String parent) {
        if (list == null) return;
        for (Object o : list) {
            JSONObject p = (JSONObject) o;
            places.put(str(p, "distNo"), p);
            if (parent != null) placeParents.put(str(p, "distNo"), parent);
            indexPlaces(p.getJSONArray("childNodes"), str(p, "distNo"));
        }
    }

    /** Copies the card fields onto the user (verified), or blanks them (not verified). */
    private static void applyCard(JSONObject u, JSONObject card) {
        String[] keys = {"idCardNo", "idCardRealName", "idCardSex", "idCardNation", "idCardBirthday",
                "idCardAddress", "limitedTerm", "visaAuthority"};
        for (String k : keys) u.put(k, card == null ? "" : str(card, k));
        u.put("verified", card != null);
    }

    /** The last SMS code sent to the phone (register or reset), or null. */
    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    List<JSONObject> surveys() {
        return new ArrayList<>(surveys);
    }

    /** Marks an unpaid order paid: the only way an order reaches status 2. */
    void markPaid(String orderNo) {
        JSONObject order = ordersByNo.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        if (order.getIntValue("orderStatus") != 0) {
            throw new IllegalStateException("order " + orderNo + " is not unpaid (status " + order.getIntValue("orderStatus") + ")");
        }
        String now = now();
        order.put("orderStatus", 2);
        order.put("payTime", now);
        order.put("payChannelName", "在线支付");
        history(order, "paid", now);
    }

    // ------------------------------------------------------------------ routing

    Reply dispatch(Req r) {
        try {
            return route(r);
        } catch (Fail f) {
            return Reply.fail(f.status, f.getMessage());
        }
    }

    private Reply route(Req r) {
        String key = r.method + " " + r.path;
        switch (key) {
            case "POST /api/user/login": return login(r);
            case "POST /api/user/register": return register(r);
            case "POST /api/user/sendSmsCode": return sendSmsCode(r);
            case "POST /api/user/sendResetPwdCode": return sendResetPwdCode(r);
            case "POST /api/user/resetPwd": return resetPwd(r);
            case "GET /api/user/userInfo": return userInfo(r);
            case "POST /api/user/updatePwd": return updatePwd(r);
            case "POST /api/user/update": return update(r);
            case "POST /api/user/certificates": return certificates(r);
            case "GET /api/see_apartment/house/places": return places();
            case "POST /api/dict/item/getDictCodes": return dictCodes(r);
            case "GET /api/dict/item/getAllUserPreferencesDict": return allDicts();
            case "GET /api/banner/list": return banners(r);
            case "POST /api/see_apartment/house/condition_search": return conditionSearch(r);
            case "GET /api/houseDynamic/list": return news(r);
            case "GET /api/houseBase/getComfortableList": return comfortableList(r);
            case "GET /api/houseBase/getHotList": return hotList(r);
            case "GET /api/houseBase/top3List": return top3();
            case "GET /api/houseBase/list": return houseList(r);
            case "GET /api/see_apartment/house/is_user_follow": return isFollow(r);
            case "PUT /api/see_apartment/house/user_follow_building": return toggleFollow(r);
            case "GET /api/see_apartment/house/user_follow_building_list": return followList(r);
            case "GET /api/see_apartment/house/average_price": return averagePrice(r);
            case "GET /api/roomType/statistics": return roomTypeStatistics(r);
            case "GET /api/roomType/list": return roomTypeList(r);
            case "GET /api/roomType/room_type_and_picture": return roomTypePictures(r);
            case "GET /api/houseNumber/treeList": return treeList(r);
            case "GET /api/coupon/call_tickes": return ticket();
            case "GET /api/coupon/user_coupon_list": return couponList(r);
            case "GET /api/chooseRoom/getUserAuthInfo": return userAuthInfo(r);
            case "GET /api/chooseRoom/getOrderInfoByParams": return orderInfo(r);
            case "POST /api/chooseRoom/signUpload": return signUpload(r);
            case "POST /api/file/idcard": return idCardUpload(r);
            case "GET /api/pay/h5Pay": return payPage(r);
            case "POST /api/purchase/addUserSurvey": return addSurvey(r);
            case "GET /api/purchase/getMyInvit": return invitations(r);
            case "GET /api/co_chain/developer_list": return companyList(r);
            case "GET /api/co_chain/developer_project": return companyProjects(r);
            case "GET /api/co_chain/all_order": return allOrders(r);
            case "GET /api/message/list": return messages(r);
            default: break;
        }
        String rest;
        if ((rest = tail(r, "GET", "/api/see_apartment/house/impress_info/")) != null) return impressInfo(rest);
        if ((rest = tail(r, "GET", "/api/see_apartment/house/detail_info/")) != null) return detailInfo(rest);
        if ((rest = tail(r, "GET", "/api/chooseRoom/getChooseRoomInfo/")) != null) return chooseRoomInfo(rest);
        if ((rest = tail(r, "GET", "/api/co_chain/developer_detail/")) != null) return companyDetail(rest);
        if ((rest = tail(r, "GET", "/api/co_chain/recognition_chip_detail/")) != null) return orderDetail(rest);
        if ((rest = tail(r, "GET", "/api/co_chain/use_chou/")) != null) return useVoucher(r, rest);
        if ((rest = tail(r, "POST", "/api/co_chain/relieve_chou/")) != null) return relieve(r, rest);
        if ((rest = tail(r, "GET", "/img/")) != null) {
            return Reply.raw(200, "image/png", Png.forName(rest));
        }
        return Reply.fail(404, "接口不存在: " + r.method + " " + r.path);
    }

    /** The last path segment after the prefix, when the method and prefix match. */
    private static String tail(Req r, String method, String prefix) {
        if (!r.method.equals(method) || !r.path.startsWith(prefix)) return null;
        String rest = r.path.substring(prefix.length());
        if (rest.isEmpty() || rest.contains("/")) return null;
        return rest;
    }

    // ------------------------------------------------------------------ accounts

    private Reply sendSmsCode(Req r) {
        String phone = phoneParam(r, "phone");
        if (usersByPhone.containsKey(phone)) throw new Fail(400, "该手机号已注册");
        sendCode(registerCodes, phone);
        return Reply.ok("验证码已发送", null);
    }

    private Reply sendResetPwdCode(Req r) {
        String phone = phoneParam(r, "phone");
        if (!usersByPhone.containsKey(phone)) throw new Fail(400, "该手机号未注册");
        sendCode(resetCodes, phone);
        return Reply.ok("验证码已发送，请查收短信", null);
    }

    private void sendCode(Map<String, String[]> codes, String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(phone, code);
        // No text message is sent here: the code is only printed to standard output and kept in
        // the codes map and in lastCodes, where lastCode(phone) returns it.
        System.out.println("[sms] " + phone + " " + code);
    }

    /** Checks and uses up the code last sent to the phone. */
    private static void useCode(Map<String, String[]> codes, String phone, String code) {
        if (code.isEmpty()) throw new Fail(400, "请输入验证码");
        String[] sent = codes.get(phone);
        if (sent == null) throw new Fail(400, "请先获取验证码");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_TTL_MILLIS) {
            codes.remove(phone);
            throw new Fail(400, "验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    private Reply register(Req r) {
        String phone = phoneParam(r, "account");
        String code = r.param("code");
        if (usersByPhone.containsKey(phone)) throw new Fail(400, "该手机号已注册");
        useCode(registerCodes, phone, code);
        String id = String.valueOf(nextUserId++);
        String last4 = phone.substring(phone.length() - 4);
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("phone", phone);
        u.put("password", "");
        u.put("nickname", "用户" + last4);
        u.put("sex", "");
        u.put("birthday", "");
        u.put("cityId", "");
        u.put("realTimeAddress", "");
        u.put("createTime", now());
        // The ID card an OCR would read for this new account is GENERATED, not read from any
        // picture: a name from the phone's last four digits and a made-up 18-digit number (prefix
        // 99, no real region) built from the phone.
        JSONObject card = new JSONObject(true);
        card.put("idCardNo", "99" + phone + "19900");
        card.put("idCardRealName", "用户" + last4);
        card.put("idCardSex", "男");
        card.put("idCardNation", "汉");
        card.put("idCardBirthday", "1990-01-01");
        card.put("idCardAddress", "浙江省杭州市西湖区示例路" + last4 + "号");
        card.put("limitedTerm", "2020.01.01-2040.01.01");
        card.put("visaAuthority", "杭州市公安局西湖分局");
        u.put("card", card);
        applyCard(u, null);
        usersById.put(id, u);
        usersByPhone.put(phone, u);
        follows.put(id, new LinkedHashSet<String>());
        JSONObject d = new JSONObject(true);
        d.put("id", id);
        return Reply.ok("注册成功，请设置登录密码", d);
    }

    private Reply resetPwd(Req r) {
        String phone = phoneParam(r, "phone");
        JSONObject u = usersByPhone.get(phone);
        if (u == null) throw new Fail(400, "该手机号未注册");
        String password = r.param("newPassword");
        checkPassword(password);
        useCode(resetCodes, phone, r.param("code"));
        u.put("password", password);
        return Reply.ok("密码重置成功，请重新登录", null);
    }

    private Reply login(Req r) {
        String account = r.param("account");
        String password = r.param("password");
        if (account.isEmpty()) throw new Fail(400, "请输入手机号");
        if (password.isEmpty()) throw new Fail(400, "请输入密码");
        JSONObject u = usersByPhone.get(account);
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (str(u, "password").isEmpty()) throw new Fail(400, "该账号尚未设置密码，请通过忘记密码设置");
        if (!str(u, "password").equals(password)) throw new Fail(400, "账号或密码错误");
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        sessions.put(token, str(u, "id"));
        JSONObject d = new JSONObject(true);
        d.put("access-token", token);
        return Reply.ok("登录成功", d);
    }

    private Reply userInfo(Req r) {
        return Reply.ok("操作成功", userView(requireUser(r)));
    }

    private static JSONObject userView(JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.put("id", str(u, "id"));
        d.put("phone", str(u, "phone"));
        d.put("nickname", str(u, "nickname"));
        d.put("sex", str(u, "sex"));
        d.put("birthday", str(u, "birthday"));
        d.put("cityId", str(u, "cityId"));
        d.put("realTimeAddress", str(u, "realTimeAddress"));
        // The account's name: the real name once verified, the nickname before.
        d.put("name", verified(u) ? str(u, "idCardRealName") : str(u, "nickname"));
        // idCardNo stays "" until the user is verified: that is what marks a verified user.
        d.put("idCardNo", str(u, "idCardNo"));
        d.put("idCardRealName", str(u, "idCardRealName"));
        d.put("idCardSex", str(u, "idCardSex"));
        d.put("idCardNation", str(u, "idCardNation"));
        d.put("idCardBirthday", str(u, "idCardBirthday"));
        d.put("idCardAddress", str(u, "idCardAddress"));
        d.put("createTime", str(u, "createTime"));
        return d;
    }

    private Reply updatePwd(Req r) {
        JSONObject u = requireUser(r);
        String old = r.param("oldPassWord");
        String pw = r.param("newPassWord");
        if (old.isEmpty()) throw new Fail(400, "请输入原密码");
        if (str(u, "password").isEmpty() || !str(u, "password").equals(old)) throw new Fail(400, "原密码错误");
        checkPassword(pw);
        if (pw.equals(old)) throw new Fail(400, "新密码不能与原密码相同");
        u.put("password", pw);
        return Reply.ok("密码修改成功", null);
    }

    private static void checkPassword(String pw) {
        if (pw.isEmpty()) throw new Fail(400, "请输入新密码");
        if (pw.length() < 6 || pw.length() > 20) throw new Fail(400, "密码长度应为6-20位");
    }

    private Reply update(Req r) {
        JSONObject u = requireUser(r);
        JSONObject body = jsonObject(r);
        String id = body.containsKey("id") ? String.valueOf(body.get("id")) : "";
        String phone = body.containsKey("phone") ? String.valueOf(body.get("phone")) : "";
        if (!id.isEmpty() && !id.equals(str(u, "id"))) throw new Fail(400, "只能修改本人的资料");
        if (!phone.isEmpty() && !phone.equals(str(u, "phone"))) throw new Fail(400, "手机号与当前账号不一致");
        Map<String, String> changes = new LinkedHashMap<>();
        if (body.containsKey("nickname")) {
            String v = String.valueOf(body.get("nickname")).trim();
            if (v.isEmpty()) throw new Fail(400, "昵称不能为空");
            if (v.length() > 20) throw new Fail(400, "昵称不能超过20个字");
            changes.put("nickname", v);
        }
        if (body.containsKey("sex")) {
            String v = String.valueOf(body.get("sex")).trim();
            if (!v.equals("1") && !v.equals("2")) throw new Fail(400, "性别参数错误");
            changes.put("sex", v);
        }
        if (body.containsKey("birthday")) {
            changes.put("birthday", birthday(String.valueOf(body.get("birthday")).trim()));
        }
        if (body.containsKey("realTimeAddress")) {
            String v = String.valueOf(body.get("realTimeAddress")).trim();
            if (v.isEmpty()) throw new Fail(400, "地址不能为空");
            changes.put("realTimeAddress", v);
        }
        if (body.containsKey("cityId")) {
            String v = String.valueOf(body.get("cityId")).trim();
            if (v.isEmpty()) throw new Fail(400, "家乡不能为空");
            changes.put("cityId", v);
        }
        if (changes.isEmpty()) throw new Fail(400, "没有需要修改的资料");
        u.putAll(changes);
        return Reply.ok("修改成功", null);
    }

    /** A birthday as the app sends it ("2000-1-5"), checked and written as yyyy-MM-dd. */
    private static String birthday(String v) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
        in.setLenient(false);
        Date d;
        try {
            d = in.parse(v);
        } catch (ParseException e) {
            throw new Fail(400, "生日格式不正确");
        }
        if (d.after(new Date())) throw new Fail(400, "生日不能晚于今天");
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    private Reply idCardUpload(Req r) {
        JSONObject u = requireUser(r);
        Multipart.Part file = r.parts.get("file");
        if (file == null || file.content.length == 0) throw new Fail(400, "请上传身份证照片");
        String side = r.param("side");
        if (!side.equals("face") && !side.equals("back")) throw new Fail(400, "请指明证件的正面(face)或反面(back)");
        // No picture is read: the card fields are those held for this account (see register).
        JSONObject card = u.getJSONObject("card");
        if (card == null) throw new Fail(400, "无法识别该证件");
        byte[] b = new byte[12];
        random.nextBytes(b);
        String storedId = hex(b);
        // The uploaded picture's bytes are not kept here. The stored record holds only the owner,
        // the side, the card number and name, and the byte count, under the random id that
        // certificates later checks.
        JSONObject stored = new JSONObject(true);
        stored.put("userId", str(u, "id"));
        stored.put("side", side);
        stored.put("idCardNo", str(card, "idCardNo"));
        stored.put("idCardRealName", str(card, "idCardRealName"));
        stored.put("size", file.content.length);
        storedIds.put(storedId, stored);
        JSONObject d = new JSONObject(true);
        if (side.equals("face")) {
            for (String k : new String[]{"idCardNo", "idCardRealName", "idCardBirthday", "idCardNation", "idCardSex", "idCardAddress"}) {
                d.put(k, str(card, k));
            }
        } else {
            d.put("limitedTerm", str(card, "limitedTerm"));
            d.put("visaAuthority", str(card, "visaAuthority"));
        }
        d.put("storedId", storedId);
        return Reply.ok("识别成功", d);
    }

    private Reply certificates(Req r) {
        JSONObject u = requireUser(r);
        if (verified(u)) throw new Fail(400, "您已完成实名认证");
        String no = r.param("idCardNo");
        String name = r.param("idCardRealName");
        if (no.isEmpty() || name.isEmpty()) throw new Fail(400, "请填写完整的身份信息");
        if (!ID_CARD.matcher(no).matches()) throw new Fail(400, "身份证号码格式不正确");
        JSONObject front = storedIds.get(r.param("idCardFrontStroedId"));
        if (front == null || !str(front, "side").equals("face") || !str(front, "userId").equals(str(u, "id"))) {
            throw new Fail(400, "请先上传身份证正面照片");
        }
        JSONObject back = storedIds.get(r.param("idCardBackStoredId"));
        if (back == null || !str(back, "side").equals("back") || !str(back, "userId").equals(str(u, "id"))) {
            throw new Fail(400, "请先上传身份证反面照片");
        }
        if (!str(front, "idCardNo").equalsIgnoreCase(no) || !str(front, "idCardRealName").equals(name)) {
            throw new Fail(400, "身份信息与证件照片不一致");
        }
        JSONObject card = new JSONObject(true);
        card.put("idCardNo", no.toUpperCase(Locale.ROOT));
        card.put("idCardRealName", name);
        for (String k : new String[]{"idCardSex", "idCardNation", "idCardBirthday", "idCardAddress", "limitedTerm", "visaAuthority"}) {
            card.put(k, r.param(k));
        }
        applyCard(u, card);
        return Reply.ok("实名认证成功", null);
    }

    private Reply userAuthInfo(Req r) {
        JSONObject u = requireUser(r);
        if (!verified(u)) throw new Fail(400, "请先完成实名认证");
        JSONObject d = new JSONObject(true);
        d.put("idCardRealName", str(u, "idCardRealName"));
        d.put("phone", str(u, "phone"));
        d.put("idCardNo", str(u, "idCardNo"));
        d.put("idCardAddress", str(u, "idCardAddress"));
        return Reply.ok("操作成功", d);
    }

    private Reply addSurvey(Req r) {
        JSONObject u = requireUser(r);
        JSONObject s = new JSONObject(true);
        for (String k : new String[]{"objective", "objectiveName", "satisfaction", "satisfactionName"}) {
            if (!r.has(k)) throw new Fail(400, "请完整填写问卷");
            s.put(k, r.param(k));
        }
        s.put("userId", str(u, "id"));
        s.put("createTime", now());
        surveys.add(s);
        return Reply.ok("提交成功，感谢您的反馈", null);
    }

    private Reply invitations(Req r) {
        JSONObject u = requireUser(r);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("invitations")) {
            JSONObject inv = (JSONObject) o;
            if (!str(inv, "userId").equals(str(u, "id"))) continue;
            JSONObject rec = new JSONObject(true);
            rec.put("phone", str(inv, "phone"));
            rec.put("createTime", str(inv, "createTime"));
            rec.put("invitChannel", str(inv, "invitChannel"));
            list.add(rec);
        }
        sortByTimeDesc(list, "createTime");
        return Reply.ok("操作成功", page(list, r));
    }

    // ------------------------------------------------------------------ home, developments

    private Reply places() {
        JSONObject d = new JSONObject(true);
        d.put("place", data.getJSONArray("places"));
        return Reply.ok("操作成功", d);
    }

    private Reply dictCodes(Req r) {
        if (r.badBody || !(r.json instanceof JSONArray)) throw new Fail(400, "请求体应为字典编码数组");
        JSONObject dicts = data.getJSONObject("dicts");
        JSONObject d = new JSONObject(true);
        for (Object code : (JSONArray) r.json) {
            String c = String.valueOf(code);
            JSONArray items = dicts.getJSONArray(c);
            d.put(c, items == null ? new JSONArray() : items);
        }
        return Reply.ok("操作成功", d);
    }

    private Reply allDicts() {
        return Reply.ok("操作成功", data.getJSONObject("dicts"));
    }

    private Reply banners(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("banners")) list.add((JSONObject) o);
        return Reply.ok("操作成功", page(list, r));
    }

    private Reply conditionSearch(Req r) {
        JSONObject body = jsonObject(r);
        String label = body.getString("label") == null ? "" : body.getString("label").trim();
        String houseType = body.getString("houseType") == null ? "" : body.getString("houseType").trim();
        String product = body.getString("product") == null ? "" : body.getString("product").trim();
        JSONObject place = body.get("place") instanceof JSONObject ? body.getJSONObject("place") : new JSONObject();
        Set<String> followed = Collections.emptySet();
        if (label.equals("30")) {
            // 收藏: the developments the signed-in user follows (none without a session).
            JSONObject u = sessionUser(r);
            if (u != null) followed = follows.get(str(u, "id"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dev : devs.values()) {
            String id = str(dev, "id");
            if (label.equals("30")) {
                if (!followed.contains(id)) continue;
            } else if (!label.isEmpty() && !dev.getJSONArray("tabs").contains(label)) {
                continue;
            }
            if (!ALL_WORDS.contains(houseType) && !str(dev, "houseType").equals(houseType)) continue;
            if (!ALL_WORDS.contains(product) && !dev.getJSONArray("products").contains(product)) continue;
            String area = place.getString("area");
            String city = place.getString("city");
            String province = place.getString("province");
            if (area != null && !area.isEmpty()) {
                if (!str(dev, "distNo").equals(area)) continue;
            } else if (city != null && !city.isEmpty()) {
                if (!city.equals(placeParents.get(str(dev, "distNo")))) continue;
            } else if (province != null && !province.isEmpty()) {
                if (!province.equals(placeParents.get(placeParents.get(str(dev, "distNo"))))) continue;
            }
            list.add(houseCard(dev));
        }
        int pageNo = intValue(body.get("pageStart"), "pageStart", 1);
        int pageSize = intValue(body.get("pageNum"), "pageNum", 10);
        return Reply.ok("操作成功", page(list, pageNo, pageSize));
    }

    /** A development as the lists show it (HouseBean and the home list). */
    private JSONObject houseCard(JSONObject dev) {
        JSONObject o = new JSONObject(true);
        o.put("id", str(dev, "id"));
        o.put("buildingName", str(dev, "buildingName"));
        o.put("imagePath", str(dev, "imagePath"));
        o.put("pictures", dev.getJSONObject("pictures").getJSONArray("housebase"));
        o.put("address", address(dev));
        o.put("buildingAddress", str(dev, "buildingAddress"));
        o.put("referencePrice", dev.get("referencePrice"));
        o.put("label", dev.getJSONArray("label"));
        o.put("decorationStandard", str(dev, "decorationStandard"));
        o.put("houseType", str(dev, "houseType"));
        return o;
    }

    /** "city district" of the development, from the places tree. */
    private String address(JSONObject dev) {
        String area = str(dev, "distNo");
        JSONObject a = places.get(area);
        JSONObject c = places.get(placeParents.get(area));
        return (c == null ? "" : str(c, "name") + " ") + (a == null ? "" : str(a, "name"));
    }

    private Reply news(Req r) {
        String buildingId = r.param("buildingId");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            if (!buildingId.isEmpty() && !str(n, "buildingId").equals(buildingId)) continue;
            list.add(newsView(n));
        }
        sortByTimeDesc(list, "createTime");
        return Reply.ok("操作成功", page(list, r));
    }

    private JSONObject newsView(JSONObject n) {
        JSONObject o = new JSONObject(true);
        o.put("id", str(n, "id"));
        o.put("buildingId", str(n, "buildingId"));
        JSONObject dev = devs.get(str(n, "buildingId"));
        o.put("buildingName", dev == null ? "" : str(dev, "buildingName"));
        o.put("title", str(n, "title"));
        o.put("createTime", str(n, "createTime"));
        o.put("create_time", str(n, "createTime"));
        o.put("imagePath", str(n, "imagePath"));
        o.put("content", str(n, "content"));
        return o;
    }

    private Reply comfortableList(Req r) {
        // 舒适大房型: developments with a room type of 120 m² or more, the largest first.
        List<JSONObject> big = new ArrayList<>();
        for (JSONObject dev : devs.values()) if (maxArea(dev) >= 120) big.add(dev);
        big.sort(new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(maxArea(b), maxArea(a));
            }
        });
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dev : big) list.add(houseCard(dev));
        return Reply.ok("操作成功", page(list, r));
    }

    private static double maxArea(JSONObject dev) {
        double max = 0;
        for (Object t : dev.getJSONArray("roomTypes")) max = Math.max(max, ((JSONObject) t).getDoubleValue("area"));
        return max;
    }

    /** Developments by heat: the data's popularity plus ten per follower. */
    private List<JSONObject> byHeat() {
        final Map<String, Integer> heat = new HashMap<>();
        for (JSONObject dev : devs.values()) {
            int h = dev.getIntValue("popularity");
            for (Set<String> f : follows.values()) if (f.contains(str(dev, "id"))) h += 10;
            heat.put(str(dev, "id"), h);
        }
        List<JSONObject> list = new ArrayList<>(devs.values());
        list.sort(new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return heat.get(str(b, "id")) - heat.get(str(a, "id"));
            }
        });
        return list;
    }

    private Reply hotList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dev : byHeat()) list.add(houseCard(dev));
        return Reply.ok("操作成功", page(list, r));
    }

    private Reply top3() {
        JSONArray records = new JSONArray();
        for (JSONObject dev : byHeat()) {
            if (records.size() == 3) break;
            JSONObject o = new JSONObject(true);
            o.put("id", str(dev, "id"));
            o.put("buildingName", str(dev, "buildingName"));
            o.put("imagePath", str(dev, "imagePath"));
            o.put("referencePrice", dev.get("referencePrice"));
            o.put("address", address(dev));
            records.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("records", records);
        d.put("total", records.size());
        return Reply.ok("操作成功", d);
    }

    private Reply houseList(Req r) {
        String name = r.param("buildingName").toLowerCase(Locale.ROOT);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dev : devs.values()) {
            if (!name.isEmpty() && !str(dev, "buildingName").toLowerCase(Locale.ROOT).contains(name)) continue;
            list.add(houseCard(dev));
        }
        return Reply.ok("操作成功", page(list, r));
    }

    private JSONObject dev(String id) {
        if (id == null || id.isEmpty()) throw new Fail(400, "缺少楼盘id");
        JSONObject dev = devs.get(id);
        if (dev == null) throw new Fail(400, "楼盘不存在");
        return dev;
    }

    private Reply impressInfo(String id) {
        JSONObject dev = dev(id);
        JSONObject pictures = new JSONObject(true);
        for (String kind : new String[]{"housebase", "sand", "vr"}) {
            JSONArray list = new JSONArray();
            for (Object p : dev.getJSONObject("pictures").getJSONArray(kind)) {
                JSONObject item = new JSONObject(true);
                item.put("path", p);
                list.add(item);
            }
            pictures.put(kind, list);
        }
        JSONObject planning = new JSONObject(true);
        planning.put("areaBuilding", dev.getJSONObject("planning").get("areaBuilding"));
        JSONObject base = new JSONObject(true);
        base.put("buildingName", str(dev, "buildingName"));
        base.put("referencePrice", dev.get("referencePrice"));
        base.put("buildingAddress", str(dev, "buildingAddress"));
        base.put("longitude", dev.get("longitude"));
        base.put("latitude", dev.get("latitude"));
        JSONObject sale = new JSONObject(true);
        sale.put("telephone", str(dev, "telephone"));
        sale.put("openingTime", str(dev, "openingTime"));
        // The newest news item of the development.
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : data.getJSONArray("news")) {
            if (str((JSONObject) o, "buildingId").equals(id)) posts.add(newsView((JSONObject) o));
        }
        sortByTimeDesc(posts, "createTime");
        JSONObject post;
        if (posts.isEmpty()) {
            post = new JSONObject(true);
            post.put("title", "");
            post.put("createTime", "");
            post.put("create_time", "");
            post.put("imagePath", "");
            post.put("content", "");
        } else {
            post = posts.get(0);
        }
        List<JSONObject> types = new ArrayList<>();
        for (Object t : dev.getJSONArray("roomTypes")) types.add(roomTypeView(dev, (JSONObject) t));
        JSONObject mashup = new JSONObject(true);
        mashup.put("planning", planning);
        mashup.put("base", base);
        mashup.put("sale", sale);
        mashup.put("buildingPost", post);
        mashup.put("roomType", page(types, 1, 4));
        JSONObject d = new JSONObject(true);
        d.put("pictures", pictures);
        d.put("label", dev.getJSONArray("label"));
        d.put("mashup", mashup);
        return Reply.ok("操作成功", d);
    }

    private Reply detailInfo(String id) {
        JSONObject dev = dev(id);
        JSONObject base = new JSONObject(true);
        base.put("buildingName", str(dev, "buildingName"));
        base.put("referencePrice", dev.get("referencePrice"));
        base.put("houseType", str(dev, "houseType"));
        base.put("buildingTypeId", productNames(dev));
        base.put("decorationStandard", str(dev, "decorationStandard"));
        base.put("ageLimit", str(dev, "ageLimit"));
        JSONObject company = company(str(dev, "developerId"), false);
        base.put("developers", company == null ? "" : str(company, "name"));
        base.put("buildingAddress", str(dev, "buildingAddress"));
        JSONObject sale = new JSONObject(true);
        StringBuilder storied = new StringBuilder();
        for (Object b : dev.getJSONArray("tree")) {
            if (storied.length() > 0) storied.append("、");
            storied.append(str((JSONObject) b, "no"));
        }
        sale.put("storiedBuilding", storied.toString());
        sale.put("openingTime", str(dev, "openingTime"));
        sale.put("handTime", str(dev, "handTime"));
        sale.put("preSalePermitUrl", "/img/permit-" + id + ".png");
        sale.put("salesAddress", str(dev, "salesAddress"));
        sale.put("telephone", str(dev, "telephone"));
        sale.put("presaleNo", str(dev, "presaleNo"));
        sale.put("issuingTime", str(dev, "issuingTime"));
        sale.put("correspondingBuilding", str(dev, "correspondingBuilding"));
        JSONObject d = new JSONObject(true);
        d.put("houseBase", base);
        d.put("houseSale", sale);
        d.put("housePlanning", dev.getJSONObject("planning"));
        return Reply.ok("操作成功", d);
    }

    /** The product_code names of the development, e.g. "高层、洋房". */
    private String productNames(JSONObject dev) {
        StringBuilder s = new StringBuilder();
        for (Object p : dev.getJSONArray("products")) {
            for (Object item : data.getJSONObject("dicts").getJSONArray("product_code")) {
                if (str((JSONObject) item, "itemValue").equals(String.valueOf(p))) {
                    if (s.length() > 0) s.append("、");
                    s.append(str((JSONObject) item, "itemText"));
                }
            }
        }
        return s.toString();
    }

    // ------------------------------------------------------------------ follows

    private Reply isFollow(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        JSONObject u = sessionUser(r);
        String userId = r.param("userId");
        if (u == null && !userId.isEmpty()) u = usersById.get(userId);
        if (u != null && !userId.isEmpty() && !userId.equals(str(u, "id"))) throw new Fail(400, "用户信息不一致");
        JSONObject d = new JSONObject(true);
        d.put("isFollow", u != null && follows.get(str(u, "id")).contains(str(dev, "id")));
        return Reply.ok("操作成功", d);
    }

    private Reply toggleFollow(Req r) {
        JSONObject u = requireUser(r, r.param("userId"));
        JSONObject dev = dev(r.param("buildingId"));
        Set<String> f = follows.get(str(u, "id"));
        boolean now;
        if (f.remove(str(dev, "id"))) {
            now = false;
        } else {
            f.add(str(dev, "id"));
            now = true;
        }
        JSONObject d = new JSONObject(true);
        d.put("isFollow", now);
        return Reply.ok(now ? "收藏成功" : "已取消收藏", d);
    }

    private Reply followList(Req r) {
        JSONObject u = requireUser(r, r.param("userId"));
        List<String> ids = new ArrayList<>(follows.get(str(u, "id")));
        Collections.reverse(ids);   // the latest follow first
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids) {
            JSONObject dev = devs.get(id);
            if (dev == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("imagePath", str(dev, "imagePath"));
            o.put("buildingName", str(dev, "buildingName"));
            o.put("referencePrice", dev.get("referencePrice"));
            o.put("address", address(dev));
            o.put("buildingAddress", str(dev, "buildingAddress"));
            list.add(o);
        }
        return Reply.ok("操作成功", page(list, r));
    }

    private Reply averagePrice(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        String years = r.param("years");
        if (years.isEmpty()) years = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        JSONObject d = new JSONObject(true);
        for (String y : years.split(",")) {
            String year = y.trim();
            if (year.isEmpty()) continue;
            if (!year.matches("\\d{4}")) throw new Fail(400, "年份格式不正确");
            String dataYear = dataYear(year);
            JSONArray mine = dev.getJSONObject("averagePrices").getJSONArray(dataYear);
            JSONArray list = new JSONArray();
            if (mine != null) {
                for (int m = 0; m < mine.size(); m++) {
                    JSONObject o = new JSONObject(true);
                    o.put("month", (m + 1) + "月");
                    o.put("price", mine.getIntValue(m));
                    o.put("otherPrice", otherPrice(dev, dataYear, m, mine.getIntValue(m)));
                    list.add(o);
                }
            }
            d.put(year, list);
        }
        return Reply.ok("操作成功", d);
    }

    /**
     * The data file's year for an asked year: the newest year of its prices stands for the current
     * year, so the series stay those of this year and the last whatever the date.
     */
    private String dataYear(String year) {
        int newest = 0;
        for (JSONObject dev : devs.values()) {
            for (String y : dev.getJSONObject("averagePrices").keySet()) newest = Math.max(newest, Integer.parseInt(y));
        }
        return String.valueOf(Integer.parseInt(year) - Calendar.getInstance().get(Calendar.YEAR) + newest);
    }

    /**
     * The comparison line: the month's average of the other developments of the same city, of
     * all other developments when the city has no other, or the development's own price.
     */
    private int otherPrice(JSONObject dev, String year, int month, int own) {
        String city = placeParents.get(str(dev, "distNo"));
        long sameCity = 0, sameCityN = 0, all = 0, allN = 0;
        for (JSONObject other : devs.values()) {
            if (other == dev) continue;
            JSONArray prices = other.getJSONObject("averagePrices").getJSONArray(year);
            if (prices == null || prices.size() <= month) continue;
            int p = prices.getIntValue(month);
            all += p;
            allN++;
            if (city != null && city.equals(placeParents.get(str(other, "distNo")))) {
                sameCity += p;
                sameCityN++;
            }
        }
        if (sameCityN > 0) return Math.round((float) sameCity / sameCityN);
        if (allN > 0) return Math.round((float) all / allN);
        return own;
    }

    // ------------------------------------------------------------------ room types, flats

    private JSONObject roomTypeView(JSONObject dev, JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("id", str(t, "id"));
        o.put("buildingId", str(dev, "id"));
        o.put("name", str(t, "name"));
        o.put("status", t.getIntValue("status"));
        o.put("label", t.getJSONArray("label"));
        o.put("area", t.get("area"));
        o.put("price", t.get("price"));
        o.put("referencePrice", t.get("price"));
        o.put("path", str(t, "image"));
        o.put("imagePath", str(t, "image"));
        o.put("roomType", str(t, "roomType"));
        o.put("buildingAddress", str(dev, "buildingAddress"));
        o.put("advantage", str(t, "advantage"));
        o.put("insufficient", str(t, "insufficient"));
        return o;
    }

    /** The header group of a room type: its layout up to the rooms ("三室两厅两卫" → "三室"). */
    private static String category(JSONObject t) {
        String layout = str(t, "roomType");
        int i = layout.indexOf('室');
        return i < 0 ? layout : layout.substring(0, i + 1);
    }

    private Reply roomTypeStatistics(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        JSONArray types = dev.getJSONArray("roomTypes");
        for (Object t : types) {
            String c = category((JSONObject) t);
            counts.put(c, counts.containsKey(c) ? counts.get(c) + 1 : 1);
        }
        JSONArray records = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("name", "全部");
        all.put("count", types.size());
        records.add(all);
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("name", e.getKey());
            o.put("count", e.getValue());
            records.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("records", records);
        d.put("total", records.size());
        return Reply.ok("操作成功", d);
    }

    private Reply roomTypeList(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        String name = r.param("name");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : dev.getJSONArray("roomTypes")) {
            JSONObject t = (JSONObject) o;
            if (!ALL_WORDS.contains(name) && !category(t).equals(name) && !str(t, "name").equals(name)) continue;
            list.add(roomTypeView(dev, t));
        }
        return Reply.ok("操作成功", page(list, r));
    }

    private Reply roomTypePictures(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        List<JSONObject> list = new ArrayList<>();
        for (Object o : dev.getJSONArray("roomTypes")) list.add(roomTypeView(dev, (JSONObject) o));
        return Reply.ok("操作成功", page(list, r));
    }

    private Reply treeList(Req r) {
        JSONObject dev = dev(r.param("buildingId"));
        List<JSONObject> buildings = new ArrayList<>();
        for (Object b : dev.getJSONArray("tree")) {
            JSONObject building = (JSONObject) b;
            JSONArray units = new JSONArray();
            for (Object un : building.getJSONArray("units")) {
                JSONObject unit = (JSONObject) un;
                JSONArray floors = new JSONArray();
                for (Object fl : unit.getJSONArray("floors")) {
                    JSONObject floor = (JSONObject) fl;
                    JSONArray flats = new JSONArray();
                    for (Object rm : floor.getJSONArray("rooms")) {
                        flats.add(flatView(rooms.get(str((JSONObject) rm, "roomId"))));
                    }
                    if (!flats.isEmpty()) floors.add(node(str(floor, "no"), flats));
                }
                if (!floors.isEmpty()) units.add(node(str(unit, "no"), floors));
            }
            if (!units.isEmpty()) buildings.add(node(str(building, "no"), units));
        }
        return Reply.ok("操作成功", page(buildings, r));
    }

    private static JSONObject node(String no, JSONArray children) {
        JSONObject o = new JSONObject(true);
        o.put("buildingNo", no);
        o.put("children", children);
        return o;
    }

    private static JSONObject flatView(Room room) {
        JSONObject o = new JSONObject(true);
        o.put("roomId", str(room.room, "roomId"));
        o.put("buildingNo", str(room.room, "no"));
        o.put("roomType", str(room.type, "roomType"));
        o.put("area", room.type.get("area"));
        o.put("referencePrice", room.price());
        o.put("apartmentLayout", str(room.type, "name"));
        o.put("buildingId", str(room.dev, "id"));
        o.put("imagePath", str(room.type, "image"));
        return o;
    }

    // ------------------------------------------------------------------ tickets, coupons

    private Reply ticket() {
        JSONObject t = data.getJSONObject("ticket");
        JSONObject d = new JSONObject(true);
        d.put("name", str(t, "name"));
        d.put("rechargeAmount", money(t.get("rechargeAmount")));
        d.put("donationAmount", money(t.get("donationAmount")));
        return Reply.ok("操作成功", d);
    }

    /** 1 unused, 0 expired (endTime passed), 2 used by an order. */
    private static int couponStatus(JSONObject c) {
        if (c.getBooleanValue("used")) return 2;
        return parseTime(str(c, "endTime")) < System.currentTimeMillis() ? 0 : 1;
    }

    private Reply couponList(Req r) {
        JSONObject u = requireUser(r);
        Integer status = null;
        if (r.has("statusId")) status = intValue(r.param("statusId"), "statusId", 1);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : coupons) {
            if (!str(c, "userId").equals(str(u, "id"))) continue;
            int s = couponStatus(c);
            // Without statusId: the coupons still to be seen (unused and expired), not the used.
            if (status == null ? s == 2 : s != status) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", str(c, "id"));
            o.put("cardType", c.getIntValue("cardType"));
            o.put("statusId", s);
            o.put("donationAmount", money(c.get("donationAmount")));
            o.put("rechargeAmount", money(c.get("rechargeAmount")));
            o.put("voucherContent", str(c, "voucherContent"));
            o.put("num", c.getIntValue("num"));
            o.put("createTime", str(c, "createTime"));
            o.put("endTime", str(c, "endTime"));
            list.add(o);
        }
        sortByTimeDesc(list, "createTime");
        return Reply.ok("操作成功", page(list, r));
    }

    // ------------------------------------------------------------------ orders

    /** Amounts an order derives from the ticket price when the data leaves them out. */
    private void fillAmounts(JSONObject order) {
        JSONObject t = data.getJSONObject("ticket");
        int num = order.getIntValue("subscriptionNum");
        BigDecimal discount = money(order.containsKey("discountAmount") ? order.get("discountAmount") : 0);
        order.put("discountAmount", discount);
        if (!order.containsKey("subscriptionAmount")) {
            order.put("subscriptionAmount", money(t.get("rechargeAmount")).multiply(BigDecimal.valueOf(num)).subtract(discount));
        }
        if (!order.containsKey("deductionAmount")) {
            order.put("deductionAmount", money(t.get("donationAmount")).multiply(BigDecimal.valueOf(num)));
        }
        for (String k : new String[]{"payTime", "payChannelName"}) if (!order.containsKey(k)) order.put(k, "");
        if (!order.containsKey("history")) order.put("history", new JSONArray());
    }

    private static void history(JSONObject order, String type, String time) {
        JSONObject h = new JSONObject(true);
        h.put("type", type);
        h.put("time", time);
        order.getJSONArray("history").add(h);
    }

    private Reply signUpload(Req r) {
        JSONObject u = requireUser(r);
        Multipart.Part file = r.parts.get("file");
        if (file == null || file.content.length == 0) throw new Fail(400, "请上传签名");
        for (String k : new String[]{"buildingId", "roomId", "subscriptionNum", "subscriptionAmount"}) {
            if (!r.has(k)) throw new Fail(400, "缺少参数: " + k);
        }
        if (!r.param("isAgree").equals("1")) throw new Fail(400, "请先同意认筹规则");
        if (!verified(u)) throw new Fail(400, "请先完成实名认证");
        JSONObject dev = dev(r.param("buildingId"));
        Room room = rooms.get(r.param("roomId"));
        if (room == null || room.dev != dev) throw new Fail(400, "房源不存在");
        for (JSONObject o : orders) {
            if (str(o, "roomId").equals(r.param("roomId")) && ROOM_TAKEN.contains(o.getIntValue("orderStatus"))) {
                throw new Fail(400, "该房源已被认筹");
            }
        }
        int num = intValue(r.param("subscriptionNum"), "subscriptionNum", 1);
        if (num < 1) throw new Fail(400, "认筹券数量不正确");

        // Coupons: ids such as "3,7" (brackets and spaces are tolerated), each the user's own,
        // unused and not expired.
        List<JSONObject> chosen = new ArrayList<>();
        BigDecimal couponSum = BigDecimal.ZERO;
        String ids = r.param("discountId").replaceAll("[\\[\\]\\s]", "");
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                if (id.isEmpty()) continue;
                JSONObject c = null;
                for (JSONObject x : coupons) if (str(x, "id").equals(id)) c = x;
                if (c == null || !str(c, "userId").equals(str(u, "id"))) throw new Fail(400, "优惠券不存在: " + id);
                if (couponStatus(c) != 1) throw new Fail(400, "优惠券不可用: " + id);
                if (!chosen.contains(c)) {
                    chosen.add(c);
                    couponSum = couponSum.add(money(c.get("donationAmount")).multiply(BigDecimal.valueOf(c.getIntValue("num"))));
                }
            }
        }
        BigDecimal discount = r.has("discountAmount") ? money(r.param("discountAmount")) : BigDecimal.ZERO;
        if (discount.compareTo(couponSum) != 0) throw new Fail(400, "优惠金额与所选优惠券不符");
        JSONObject ticket = data.getJSONObject("ticket");
        BigDecimal expected = money(ticket.get("rechargeAmount")).multiply(BigDecimal.valueOf(num)).subtract(couponSum);
        if (expected.signum() < 0) expected = BigDecimal.ZERO.setScale(2);
        if (money(r.param("subscriptionAmount")).compareTo(expected) != 0) throw new Fail(400, "认筹金额不正确，应为" + expected);

        String now = now();
        String orderNo;
        do {
            orderNo = "RC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%04d", ++orderSeq % 10000);
        } while (ordersByNo.containsKey(orderNo));
        JSONObject order = new JSONObject(true);
        order.put("orderNo", orderNo);
        order.put("chooseRoomId", String.valueOf(nextChooseRoomId++));
        order.put("userId", str(u, "id"));
        order.put("buildingId", str(dev, "id"));
        order.put("roomId", str(room.room, "roomId"));
        order.put("orderStatus", 0);
        order.put("subscriptionNum", num);
        order.put("discountAmount", couponSum);
        List<String> couponIds = new ArrayList<>();
        for (JSONObject c : chosen) couponIds.add(str(c, "id"));
        order.put("discountIds", couponIds);
        order.put("subscriptionAmount", expected);
        order.put("createTime", now);
        // The order keeps only the signature's byte count; the uploaded signature picture itself
        // is not stored.
        order.put("signatureSize", file.content.length);
        fillAmounts(order);
        history(order, "created", now);
        orders.add(order);
        ordersByNo.put(orderNo, order);
        for (JSONObject c : chosen) c.put("used", true);

        JSONObject d = new JSONObject(true);
        d.put("orderNo", orderNo);
        d.put("amount", expected);
        d.put("body", "认筹-" + str(dev, "buildingName") + "-" + room.houseName());
        d.put("chooseRoomId", str(order, "chooseRoomId"));
        return Reply.ok("认筹订单已创建", d);
    }

    private JSONObject order(String orderNo) {
        if (orderNo == null || orderNo.isEmpty()) throw new Fail(400, "缺少订单号");
        JSONObject o = ordersByNo.get(orderNo);
        if (o == null) throw new Fail(400, "订单不存在");
        return o;
    }

    private JSONObject ownOrder(JSONObject u, String orderNo) {
        JSONObject o = order(orderNo);
        if (!str(o, "userId").equals(str(u, "id"))) throw new Fail(400, "订单不存在");
        return o;
    }

    private Reply orderInfo(Req r) {
        JSONObject o = order(r.param("orderNo"));
        JSONObject d = new JSONObject(true);
        d.put("orderNo", str(o, "orderNo"));
        d.put("orderStatus", o.getIntValue("orderStatus"));
        d.put("payAmount", o.get("subscriptionAmount"));
        d.put("payTime", str(o, "payTime"));
        d.put("payChannelName", str(o, "payChannelName"));
        d.put("createTime", str(o, "createTime"));
        return Reply.ok("操作成功", d);
    }

    private Reply chooseRoomInfo(String chooseRoomId) {
        for (JSONObject o : orders) {
            if (!str(o, "chooseRoomId").equals(chooseRoomId)) continue;
            Room room = rooms.get(str(o, "roomId"));
            JSONObject d = new JSONObject(true);
            d.put("chooseRoomId", chooseRoomId);
            d.put("orderNo", str(o, "orderNo"));
            d.put("buildingId", str(room.dev, "id"));
            d.put("buildingName", str(room.dev, "buildingName"));
            d.put("roomId", str(room.room, "roomId"));
            d.put("houseName", room.houseName());
            d.put("apartmentLayout", str(room.type, "name"));
            d.put("roomType", str(room.type, "roomType"));
            d.put("areaBuilding", room.type.get("area"));
            return Reply.ok("操作成功", d);
        }
        throw new Fail(400, "选房记录不存在");
    }

    private JSONObject orderRecord(JSONObject o) {
        Room room = rooms.get(str(o, "roomId"));
        JSONObject d = new JSONObject(true);
        d.put("orderNo", str(o, "orderNo"));
        d.put("orderStatus", o.getIntValue("orderStatus"));
        d.put("buildingId", str(room.dev, "id"));
        d.put("buildingName", str(room.dev, "buildingName"));
        d.put("dongNo", room.dongNo);
        d.put("unitNo", room.unitNo);
        d.put("roomNo", str(room.room, "no"));
        d.put("roomType", str(room.type, "roomType"));
        d.put("areaBuilding", room.type.get("area"));
        d.put("unitPrice", room.price());
        d.put("totalPrice", room.price().multiply(room.area()).setScale(2, RoundingMode.HALF_UP));
        d.put("subscriptionNum", o.getIntValue("subscriptionNum"));
        d.put("subscriptionAmount", o.get("subscriptionAmount"));
        d.put("discountAmount", o.get("discountAmount"));
        d.put("deductionAmount", o.get("deductionAmount"));
        d.put("createTime", str(o, "createTime"));
        d.put("payTime", str(o, "payTime"));
        return d;
    }

    private Reply allOrders(Req r) {
        JSONObject u = requireUser(r, r.param("userId"));
        Set<Integer> statuses = new HashSet<>();
        for (String s : r.param("status").split(",")) {
            if (!s.trim().isEmpty()) statuses.add(intValue(s.trim(), "status", 0));
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) {
            if (!str(o, "userId").equals(str(u, "id"))) continue;
            if (!statuses.isEmpty() && !statuses.contains(o.getIntValue("orderStatus"))) continue;
            list.add(orderRecord(o));
        }
        sortByTimeDesc(list, "createTime");
        return Reply.ok("操作成功", page(list, r));
    }

    private static final Map<String, String> TX_TYPES = new LinkedHashMap<>();

    static {
        TX_TYPES.put("created", "认筹下单");
        TX_TYPES.put("paid", "认筹支付");
        TX_TYPES.put("subscribing", "认筹登记");
        TX_TYPES.put("confirmed", "认筹确认");
        TX_TYPES.put("relieved", "解除认筹");
        TX_TYPES.put("refunding", "退款申请");
        TX_TYPES.put("refunded", "退款完成");
        TX_TYPES.put("used", "认筹使用");
        TX_TYPES.put("cancelled", "订单取消");
    }

    private Reply orderDetail(String orderNo) {
        JSONObject o = order(orderNo);
        JSONObject u = usersById.get(str(o, "userId"));
        JSONObject rec = orderRecord(o);
        JSONObject detail = new JSONObject(true);
        detail.put("state", o.getIntValue("orderStatus"));
        detail.put("orderNo", str(o, "orderNo"));
        detail.put("createTime", str(o, "createTime"));
        detail.put("userId", str(o, "userId"));
        detail.put("identityCard", u == null ? "" : str(u, "idCardNo"));
        detail.put("phoneNumber", u == null ? "" : str(u, "phone"));
        for (String k : new String[]{"buildingName", "dongNo", "unitNo", "roomNo", "unitPrice"}) detail.put(k, rec.get(k));
        detail.put("area", rec.get("areaBuilding"));
        detail.put("totalPrice", rec.get("totalPrice"));
        BigDecimal discount = money(o.get("discountAmount"));
        detail.put("discount", discount.signum() > 0 ? "优惠券抵扣" + discount + "元" : "无");
        detail.put("subscriptionAmount", o.get("subscriptionAmount"));
        detail.put("deductionAmount", o.get("deductionAmount"));
        // One chain record per step of the order's history, the latest first.
        JSONArray tx = new JSONArray();
        JSONArray history = o.getJSONArray("history");
        for (int i = history.size() - 1; i >= 0; i--) {
            JSONObject h = history.getJSONObject(i);
            String time = str(h, "time");
            long height = 1000000 + (parseTime(time) - parseTime("2020-01-01 00:00:00")) / 3000;
            JSONObject t = new JSONObject(true);
            t.put("txHash", "0x" + sha256(str(o, "orderNo") + "|" + str(h, "type") + "|" + time));
            t.put("txType", TX_TYPES.containsKey(str(h, "type")) ? TX_TYPES.get(str(h, "type")) : str(h, "type"));
            t.put("createTime", time);
            t.put("blockHeight", height);
            t.put("blockHash", "0x" + sha256("block|" + height));
            tx.add(t);
        }
        JSONObject d = new JSONObject(true);
        d.put("detail", detail);
        d.put("tx", tx);
        return Reply.ok("操作成功", d);
    }

    private Reply useVoucher(Req r, String orderNo) {
        JSONObject u = requireUser(r);
        JSONObject o = ownOrder(u, orderNo);
        if (o.getIntValue("orderStatus") != 10) throw new Fail(400, "该认筹当前不能使用");
        JSONObject d = new JSONObject(true);
        d.put("orderNo", str(o, "orderNo"));
        d.put("createTime", str(o, "createTime"));
        d.put("userId", str(u, "id"));
        d.put("idCardNo", str(u, "idCardNo"));
        d.put("phone", str(u, "phone"));
        d.put("verificationCodeUrl", "/img/qr-" + str(o, "orderNo") + ".png");
        return Reply.ok("操作成功", d);
    }

    private Reply relieve(Req r, String orderNo) {
        JSONObject u = requireUser(r);
        JSONObject o = ownOrder(u, orderNo);
        int s = o.getIntValue("orderStatus");
        if (s != 10 && s != 13) throw new Fail(400, "该认筹当前不能解筹");
        o.put("orderStatus", 11);
        history(o, "relieved", now());
        return Reply.ok("解筹成功", null);
    }

    private Reply payPage(Req r) {
        JSONObject u = sessionUser(r);
        if (u == null) return page(401, "请先登录", "<p>请先登录后再支付。</p>");
        String orderNo = r.param("orderNo");
        if (orderNo.isEmpty()) return page(400, "缺少订单号", "<p>缺少订单号。</p>");
        JSONObject o = ordersByNo.get(orderNo);
        if (o == null || !str(o, "userId").equals(str(u, "id"))) {
            return page(404, "订单不存在", "<p>订单 " + esc(orderNo) + " 不存在。</p>");
        }
        JSONObject rec = orderRecord(o);
        Room room = rooms.get(str(o, "roomId"));
        int status = o.getIntValue("orderStatus");
        StringBuilder b = new StringBuilder();
        b.append("<table>");
        row(b, "订单号", str(o, "orderNo"));
        row(b, "楼盘", str(rec, "buildingName"));
        row(b, "房号", room.houseName());
        row(b, "户型", str(room.type, "name") + " " + str(rec, "roomType"));
        row(b, "建筑面积", rec.get("areaBuilding") + "m²");
        row(b, "房屋总价", rec.get("totalPrice") + "元");
        row(b, "认筹券", o.getIntValue("subscriptionNum") + "张");
        row(b, "优惠", o.get("discountAmount") + "元");
        row(b, "支付金额", o.get("subscriptionAmount") + "元");
        b.append("</table>");
        if (status == 0) {
            String no = urlPart(str(o, "orderNo"));
            b.append("<p class=\"state\">待支付</p>");
            b.append("<p><a id=\"alipay\" href=\"https://mclient.alipay.com/cashier?orderNo=").append(no)
                    .append("\">支付宝支付</a></p>");
            b.append("<p><a id=\"wxpay\" href=\"https://wx.tenpay.com/pay?orderNo=").append(no)
                    .append("\">微信支付</a></p>");
        } else {
            b.append("<p class=\"state\">").append(status == 1 ? "订单已取消" : "订单已支付").append("</p>");
        }
        return page(200, "认筹支付", b.toString());
    }

    private static void row(StringBuilder b, String k, String v) {
        b.append("<tr><th>").append(esc(k)).append("</th><td>").append(esc(v)).append("</td></tr>");
    }

    private static Reply page(int code, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>"
                + body + "</body></html>";
        return Reply.raw(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ companies, messages

    private JSONObject company(String id, boolean required) {
        for (Object o : data.getJSONArray("companies")) {
            if (str((JSONObject) o, "id").equals(id)) return (JSONObject) o;
        }
        if (required) throw new Fail(400, "企业不存在");
        return null;
    }

    private Reply companyList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("companies")) {
            JSONObject c = (JSONObject) o;
            JSONObject rec = new JSONObject(true);
            rec.put("id", str(c, "id"));
            rec.put("logo", str(c, "logo"));
            rec.put("name", str(c, "name"));
            rec.put("legalPerson", str(c, "legalPerson"));
            list.add(rec);
        }
        return Reply.ok("操作成功", page(list, r));
    }

    /** The developments a company built, as its project list shows them. */
    private List<JSONObject> projects(String companyId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dev : devs.values()) {
            if (!str(dev, "developerId").equals(companyId)) continue;
            JSONObject p = new JSONObject(true);
            p.put("id", str(dev, "id"));
            p.put("pictures", dev.getJSONObject("pictures").getJSONArray("housebase"));
            p.put("label", dev.getJSONArray("label"));
            p.put("buildingName", str(dev, "buildingName"));
            p.put("createTime", str(dev, "createTime"));
            list.add(p);
        }
        sortByTimeDesc(list, "createTime");
        return list;
    }

    private Reply companyDetail(String id) {
        JSONObject c = company(id, true);
        JSONObject detail = new JSONObject(true);
        for (String k : new String[]{"id", "name", "type", "legalPerson", "registerMoney", "level", "establishedTime",
                "personNum", "businessScope", "detailsAddress", "badScore", "logo"}) {
            detail.put(k, c.get(k) == null ? "" : c.get(k));
        }
        JSONObject d = new JSONObject(true);
        d.put("detail", detail);
        d.put("project", projects(id));
        return Reply.ok("操作成功", d);
    }

    private Reply companyProjects(Req r) {
        company(r.param("no"), true);
        return Reply.ok("操作成功", page(projects(r.param("no")), r));
    }

    private Reply messages(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("messages")) {
            JSONObject m = (JSONObject) o;
            JSONObject rec = new JSONObject(true);
            rec.put("id", str(m, "id"));
            rec.put("pushTypeId", m.getIntValue("pushTypeId"));
            rec.put("title", str(m, "title"));
            rec.put("content", str(m, "content"));
            rec.put("createTime", str(m, "createTime"));
            list.add(rec);
        }
        sortByTimeDesc(list, "createTime");
        return Reply.ok("操作成功", page(list, r));
    }

    // ------------------------------------------------------------------ helpers

    private JSONObject sessionUser(Req r) {
        if (r.token == null || r.token.isEmpty()) return null;
        String id = sessions.get(r.token);
        return id == null ? null : usersById.get(id);
    }

    private JSONObject requireUser(Req r) {
        JSONObject u = sessionUser(r);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** The signed-in user, who must be the one the call names when it names one. */
    private JSONObject requireUser(Req r, String userId) {
        JSONObject u = requireUser(r);
        if (!userId.isEmpty() && !userId.equals(str(u, "id"))) throw new Fail(400, "用户信息不一致");
        return u;
    }

    private static boolean verified(JSONObject u) {
        return !str(u, "idCardNo").isEmpty();
    }

    private static String phoneParam(Req r, String name) {
        String phone = r.param(name);
        if (phone.isEmpty()) throw new Fail(400, "请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    private static JSONObject jsonObject(Req r) {
        if (r.badBody) throw new Fail(400, "请求体格式错误");
        if (!(r.json instanceof JSONObject)) throw new Fail(400, "请求体应为JSON对象");
        return (JSONObject) r.json;
    }

    private static int intValue(Object v, String name, int dflt) {
        if (v == null) return dflt;
        String s = String.valueOf(v).trim();
        if (s.isEmpty()) return dflt;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数格式不正确: " + name);
        }
    }

    /** pageNo (1-based) and pageSize of the call; with neither, the whole list. */
    private static JSONObject page(List<JSONObject> all, Req r) {
        int pageNo = intValue(r.param("pageNo"), "pageNo", 1);
        int pageSize = intValue(r.param("pageSize"), "pageSize", r.has("pageNo") ? 10 : Math.max(all.size(), 1));
        return page(all, pageNo, pageSize);
    }

    private static JSONObject page(List<JSONObject> all, int pageNo, int pageSize) {
        if (pageNo < 1) throw new Fail(400, "页码应从1开始");
        if (pageSize < 1) throw new Fail(400, "每页条数应大于0");
        long from = (long) (pageNo - 1) * pageSize;
        JSONArray records = new JSONArray();
        for (long i = from; i < all.size() && i < from + pageSize; i++) records.add(all.get((int) i));
        JSONObject d = new JSONObject(true);
        d.put("records", records);
        d.put("total", all.size());
        d.put("current", pageNo);
        d.put("size", pageSize);
        d.put("pages", (all.size() + pageSize - 1) / pageSize);
        return d;
    }

    private static void sortByTimeDesc(List<JSONObject> list, final String key) {
        list.sort(new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return str(b, key).compareTo(str(a, key));
            }
        });
    }

    static String str(JSONObject o, String key) {
        Object v = o == null ? null : o.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static BigDecimal money(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式不正确: " + v);
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    private static long parseTime(String s) {
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format(Locale.ROOT, "%02x", x));
        return s.toString();
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String urlPart(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
