/*
 * Checks the model parsers against hand-written response bodies. parseBaseResponse must fill
 * result, message, flag and noAuthority from their keys. Each parser must then turn data into a
 * list, an object or kept text, depending on its response type. Every test goes through parse,
 * which hands a parser only the body text. The ALL array drives two loops that must hold for every
 * listed parser: a false result gives null data but keeps noAuthority and message, and a true
 * result without data must throw.
 */
package com.lorsalin.exercisecar.model;

import com.lorsalin.exercisecar.utils.CommonUtils;

import org.junit.Test;
import org.xutils.http.app.ResponseParser;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The response rules every screen rests on: the base fields, and data read as an array, an object
 * or a string only when result is true.
 */
public class ParsersTest {

    /**
     * Lists 26 parsers. A parser left out of this array escapes the false-result and missing-data
     * loops below.
     */
    private static final ResponseParser[] ALL = {
            new ActivationParser(), new ActivityListParser(), new AuthSaveParser(), new CarCheckParser(),
            new CardPrepayParser(), new CardTypeListParser(), new DepositParser(), new HelpListParser(),
            new HistoryParser(), new HomepageParser(), new InOrderParser(), new LoginCodeParser(),
            new LoginParser(), new MyAccountParser(), new MyDataParser(), new NearestCarInfoParser(),
            new OrderInfoParser(), new OrderTimeByCarParser(), new ParkingListParser(),
            new ReservationOrderParser(), new RewardgoParser(), new RewardgorListParser(),
            new SettlementParser(), new TENPAYPREPAYParser(), new UploadParser(), new VERIFICATIONParser()};

    private static Object parse(ResponseParser parser, String body) throws Throwable {
        // Both type arguments are null, so these parsers must build their response from the body
        // text alone.
        return parser.parse(null, null, body);
    }

    private static Object data(Object response) throws Exception {
        // Reads a public field named data by reflection, because the response classes share no
        // declared type for it. A class without such a field throws here and fails the test.
        return response.getClass().getField("data").get(response);
    }

    @Test
    public void baseFieldsComeFromTheirKeysAndMissingKeysLeaveThem() throws Exception {
        BaseResponse response = new BaseResponse();
        CommonUtils.parseBaseResponse(response,
                "{\"result\":true,\"message\":\"好\",\"flag\":2,\"noAuthority\":true,\"data\":\"x\"}");
        assertTrue(response.result);
        assertEquals("好", response.message);
        // A numeric flag 2 is expected back as the string "2".
        assertEquals("2", response.flag);
        assertTrue(response.noAuthority);

        // This body has no result, flag or noAuthority key, and message is JSON null. Every
        // earlier value must survive; for example, message stays 好 rather than becoming null.
        CommonUtils.parseBaseResponse(response, "{\"other\":1,\"message\":null}");
        assertTrue(response.result);
        assertEquals("好", response.message);
        assertEquals("2", response.flag);
        assertTrue(response.noAuthority);

        BaseResponse fresh = new BaseResponse();
        // On a new object, the absent message and noAuthority keep their defaults null and false,
        // and the string flag "3" is kept as it is.
        CommonUtils.parseBaseResponse(fresh, "{\"result\":false,\"flag\":\"3\"}");
        assertFalse(fresh.result);
        assertNull(fresh.message);
        assertEquals("3", fresh.flag);
        assertFalse(fresh.noAuthority);
    }

    @Test
    public void dataAsArrayBecomesAListInOrder() throws Throwable {
        HistoryResponse history = (HistoryResponse) parse(new HistoryParser(), "{\"result\":true,\"data\":["
                + "{\"orderCode\":\"A1\",\"orderStatus\":\"6\",\"plateNumber\":\"粤B1\"},"
                + "{\"orderCode\":\"A2\",\"orderStatus\":1,\"ip\":\"10.0.0.2\"}]}");
        assertEquals(2, history.data.size());
        assertEquals("A1", history.data.get(0).getOrderCode());
        assertEquals("粤B1", history.data.get(0).getPlateNumber());
        // orderStatus sent as the number 1 reads back as "1", so string fields must accept
        // numbers.
        assertEquals("1", history.data.get(1).getOrderStatus());
        assertEquals("10.0.0.2", history.data.get(1).getIp());

        LoginResponse login = (LoginResponse) parse(new LoginParser(),
                "{\"result\":true,\"data\":[{\"userId\":\"u1\",\"token\":\"t1\"}]}");
        assertEquals("u1", login.data.get(0).getUserId());
        assertEquals("t1", login.data.get(0).getToken());

        // An empty array must give an empty list, not null.
        ParkingListResponse empty = (ParkingListResponse) parse(new ParkingListParser(), "{\"result\":true,\"data\":[]}");
        assertNotNull(empty.data);
        assertTrue(empty.data.isEmpty());
    }

    @Test
    public void dataAsObjectBecomesAVO() throws Throwable {
        OrderTimeByCarResponse times = (OrderTimeByCarResponse) parse(new OrderTimeByCarParser(), "{\"result\":true,"
                + "\"data\":{\"planTime\":[{\"planStartTime\":\"2026-12-01 09:00:00\",\"planEndTime\":\"2026-12-01 10:00:00\"}],"
                + "\"discountMap\":[{\"startTime\":\"08:00:00\",\"endTime\":\"10:00:00\",\"color\":\"ff8800\",\"price\":\"8\"}]}}");
        List<OrderTimeByCarVO.PlanTimeVO> planTime = times.data.getPlanTime();
        assertEquals("2026-12-01 10:00:00", planTime.get(0).getPlanEndTime());
        assertEquals("ff8800", times.data.getDiscountMap().get(0).getColor());
        assertEquals("8", times.data.getDiscountMap().get(0).getPrice());

        VERIFICATIONResponse card = (VERIFICATIONResponse) parse(new VERIFICATIONParser(),
                "{\"result\":true,\"data\":{\"cardFlag\":\"2\",\"typeImg\":\"http://img/1.png\"}}");
        assertEquals("2", card.data.cardFlag);
        assertEquals("http://img/1.png", card.data.typeImg);

        // CardPrepayParser also keeps the data object's text, which the screens hand to WeChat Pay.
        CardPrepayResponse prepay = (CardPrepayResponse) parse(new CardPrepayParser(),
                "{\"result\":true,\"data\":{\"appid\":\"wx1\",\"package\":\"Sign=WXPay\"}}");
        assertEquals("wx1", prepay.data.appid);
        // The JSON key package lands in package1, since package is a Java keyword and cannot name
        // a field.
        assertEquals("Sign=WXPay", prepay.data.package1);
        assertTrue(prepay.param.contains("\"appid\":\"wx1\""));

        // Upload answers its object either as an object or as JSON text; settlement may send "wechat":"".
        UpLoadResponse upload = (UpLoadResponse) parse(new UploadParser(),
                "{\"result\":true,\"data\":\"{\\\"url\\\":\\\"http://f/1.jpg\\\"}\"}");
        assertEquals("http://f/1.jpg", upload.data.getUrl());
        SettlementResponse settlement = (SettlementResponse) parse(new SettlementParser(),
                "{\"result\":true,\"data\":{\"aily\":\"a=1\",\"wechat\":\"\"}}");
        assertEquals("a=1", settlement.data.aily);
        // An empty wechat string must still yield a non-null value rather than null or a parse
        // error.
        assertNotNull(settlement.data.wechat);
    }

    @Test
    public void dataAsStringIsKeptAsText() throws Throwable {
        String body = "{\"result\":true,\"message\":\"验证码已发送\",\"data\":\"app_id=1&sign=x\"}";
        LoginCodeResponse code = (LoginCodeResponse) parse(new LoginCodeParser(), body);
        assertEquals("app_id=1&sign=x", code.data);
        assertEquals("验证码已发送", code.message);
        // Three parsers read the same body, and each must keep data verbatim instead of splitting
        // it at & into fields.
        assertEquals("app_id=1&sign=x", ((AuthSaveResponse) parse(new AuthSaveParser(), body)).data);
        assertEquals("app_id=1&sign=x", ((TENPAYPREPAYResponse) parse(new TENPAYPREPAYParser(), body)).data);
    }

    @Test
    public void falseResultLeavesDataNullAndKeepsNoAuthority() throws Throwable {
        for (ResponseParser parser : ALL) {
            String name = parser.getClass().getSimpleName();
            Object response = parse(parser,
                    "{\"result\":false,\"noAuthority\":true,\"message\":\"请重新登录\",\"data\":{\"x\":1}}");
            assertNull(name, data(response));
            assertTrue(name, ((BaseResponse) response).noAuthority);
            assertEquals(name, "请重新登录", ((BaseResponse) response).message);
        }
        // param must also stay null when result is false and the data key is absent.
        assertNull(((CardPrepayResponse) parse(new CardPrepayParser(), "{\"result\":false}")).param);
    }

    @Test
    public void trueResultWithoutDataThrows() throws Throwable {
        for (ResponseParser parser : ALL) {
            boolean threw = false;
            try {
                // Any Exception counts as the expected throw. An Error or other Throwable is not
                // caught here and reports the test as an error.
                parse(parser, "{\"result\":true,\"message\":\"ok\"}");
            } catch (Exception expected) {
                threw = true;
            }
            if (!threw) {
                // Names the parser, so the report shows which one accepted a response with result
                // true and no data.
                fail(parser.getClass().getSimpleName() + " returned a response without data");
            }
        }
    }
}
