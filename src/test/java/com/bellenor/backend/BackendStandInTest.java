/*
 * Exercises BackendStandIn, a local HTTP server started once for the class, through plain
 * HttpURLConnection calls with JSON bodies built as strings. The helper call sends a method, a
 * path relative to the base URL, an optional bearer token and a body, and parses the reply into an
 * Answer. signUp and logIn chain the create, verify and login routes, reading each verification
 * code from the server's outbox through lastCode. Each test signs up a new random e-mail, so the
 * tests share the server's store without colliding. The tests then check that what one request
 * writes, later requests see: tokens, lockouts, two-factor, groups, posts, chat, bonus and fees.
 */
package com.bellenor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bellenor.controller.engine.BellenorError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The backend stand-in does the account jobs and keeps what one call writes for the next, over HTTP. */
public class BackendStandInTest {
    /**
     * Set once in startServer and read by every call; paths are resolved against it, so they carry
     * no leading slash, which would drop any path the base holds.
     */
    private static URL base;

    @BeforeClass
    public static void startServer() throws Exception {
        // The store lives as long as the server does, so it keeps the state of earlier tests in
        // this class; hence the fresh account in each test.
        base = BackendStandIn.start();
    }

    /**
     * One reply: its status, its parsed JSON body and the connection.
     */
    private static final class Answer {
        int status;
        JsonElement body;
        HttpURLConnection connection;

        /**
         * getAsJsonObject throws when the body is an array or a primitive, so list routes read
         * body directly instead.
         */
        JsonObject obj() {
            return body.getAsJsonObject();
        }
    }

    private static Answer call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base, path).openConnection();
        c.setRequestMethod(method);
        // A null token makes an unauthenticated call with no Authorization header at all.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // Output must be enabled before getOutputStream, and the body is written before
            // getResponseCode sends the request.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer a = new Answer();
        // getResponseCode sends the request and reads the status, which then decides which stream
        // holds the body.
        a.status = c.getResponseCode();
        a.connection = c;
        // For a status of 400 or above, HttpURLConnection throws from getInputStream, so the body
        // is read from the error stream instead; that stream can be null, hence the null check
        // before copying.
        try (InputStream in = a.status < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) in.transferTo(buf);
            String s = buf.toString(StandardCharsets.UTF_8);
            // An empty body becomes an empty object, so obj() and has() still work on replies that
            // carry no content.
            a.body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        }
        return a;
    }

    private static String lastCode() {
        // The newest outbox entry belongs to the last call that sent a code, so this must run
        // right after that call and before any other call that sends one.
        return BackendStandIn.outbox().get(BackendStandIn.outbox().size() - 1).get("code").getAsString();
    }

    /** Signs up (create, then verify with the code sent) and returns the e-mail used; the password is "secret1". */
    private static String signUp() throws Exception {
        // A random UUID keeps each address unique in the shared store across tests.
        String email = "u" + UUID.randomUUID() + "@example.org";
        Answer created = call("POST", "core/v1/auth2/login/create", null, "{\"registrationMethod\":\"EMAIL\",\"email\":\"" + email
                + "\",\"password\":\"secret1\",\"firstName\":\"Ada\",\"lastName\":\"Berg\",\"intMarketing\":false,\"extMarketing\":false}");
        assertEquals("EMAIL", created.obj().get("method").getAsString());
        // The token from create is paired with the code taken from the outbox to complete the
        // verification.
        String token = created.obj().getAsJsonObject("verification").get("token").getAsString();
        Answer verified = call("POST", "core/v1/auth2/login/verify", null,
                "{\"email\":\"" + email + "\",\"verification\":{\"token\":\"" + token + "\",\"code\":\"" + lastCode() + "\"}}");
        assertEquals(201, verified.status);
        return email;
    }

    private static String logIn(String email, String password) throws Exception {
        Answer a = call("POST", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        assertEquals(200, a.status);
        // The access token sits nested as accessToken.token in the login reply.
        return a.obj().getAsJsonObject("accessToken").get("token").getAsString();
    }

    @Test
    public void signUpThenLogInLoadsMyProfile() throws Exception {
        String email = signUp();
        String access = logIn(email, "secret1");

        JsonObject me = call("GET", "core/v1/profile", access, null).obj();
        assertEquals("Ada", me.get("firstName").getAsString());
        assertEquals(email, me.get("primaryEmail").getAsString());
        assertEquals(4, me.get("tosVersion").getAsInt());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheKeyTheLoginScreenReads() throws Exception {
        String email = signUp();
        Answer a = call("POST", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"wrong1\"}");

        // The app's error type is built from the status and then given the body; the asserts check
        // the code and internal key it derives from them.
        BellenorError error = BellenorError.Companion.fromHttpStatusCode(a.status, null);
        error.setContentElement(a.body);
        assertEquals(400, error.getCode());
        assertEquals("wrongEmailOrPassword", error.getInternalErrorKey());
    }

    @Test
    public void tooManyWrongPasswordsLockUntilReset() throws Exception {
        String email = signUp();
        // Makes MAX_FAILURES wrong tries; after them, even the right password is refused.
        for (int i = 0; i < Accounts.MAX_FAILURES; i++) {
            call("POST", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"wrong1\"}");
        }
        Answer locked = call("POST", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}");
        assertEquals("outOfLoginAttempts", locked.obj().get("errorKey").getAsString());

        // Reset puts a code in the outbox and returns a token; the PUT to login presents both
        // together with the new password.
        String token = call("POST", "core/v1/auth2/login/reset", null, "{\"email\":\"" + email + "\"}").obj()
                .getAsJsonObject("verification").get("token").getAsString();
        Answer reset = call("PUT", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"secret2\","
                + "\"verification\":{\"token\":\"" + token + "\",\"code\":\"" + lastCode() + "\"}}");
        assertTrue(reset.obj().has("passwordToken"));
        // logIn asserts a 200, so this proves that the new password works once the lock is
        // cleared.
        logIn(email, "secret2");
    }

    @Test
    public void badTokenIsRefusedAndUnknownRouteIsNotFound() throws Exception {
        // A token the server never issued.
        Answer refused = call("GET", "core/v1/profile", "access-forged", null);
        assertEquals(401, refused.status);
        assertEquals("invalidToken", refused.obj().get("errorKey").getAsString());

        Answer missing = call("GET", "core/v1/no/such/route", null, null);
        assertEquals(404, missing.status);
        // The JSON body also carries the status, as errorCode.
        assertEquals(404, missing.obj().get("errorCode").getAsInt());
    }

    @Test
    public void refreshTokenIsSpentOnUse() throws Exception {
        JsonObject tokens = call("POST", "core/v1/auth2/login", null,
                "{\"email\":\"" + signUp() + "\",\"password\":\"secret1\"}").obj();
        // Login issues a refresh token alongside the access token.
        String refresh = tokens.getAsJsonObject("refreshToken").get("token").getAsString();

        Answer renewed = call("POST", "core/v1/auth2/login/refresh", null, "{\"value\":\"" + refresh + "\"}");
        assertEquals(200, renewed.status);
        String access = renewed.obj().getAsJsonObject("accessToken").get("token").getAsString();
        assertEquals(200, call("GET", "core/v1/profile", access, null).status);
        // A second use of the same refresh token gets a 401, so each refresh token works only
        // once.
        assertEquals(401, call("POST", "core/v1/auth2/login/refresh", null, "{\"value\":\"" + refresh + "\"}").status);
    }

    @Test
    public void twoFactorLogInNeedsTheCodeSentToThePhone() throws Exception {
        String email = signUp();
        String access = logIn(email, "secret1");
        // Enabling needs the access token and returns its own token; the verify call that
        // completes it carries no bearer token.
        String enable = call("POST", "core/v1/auth2/2fa/enable", access, "{\"phoneNumber\":\"+4790000000\"}").obj().get("token").getAsString();
        assertEquals(200, call("POST", "core/v1/auth2/2fa/verify", null, "{\"token\":\"" + enable + "\",\"code\":\"" + lastCode() + "\"}").status);

        // With two-factor on, login returns a challenge (the phone and a token) instead of tokens.
        JsonObject challenge = call("POST", "core/v1/auth2/login", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").obj();
        assertEquals("+4790000000", challenge.get("phoneNumber").getAsString());
        assertFalse(challenge.has("accessToken"));
        String token = challenge.get("token").getAsString();
        // A wrong code gets a 403 and leaves the token usable, since the right code then succeeds
        // with the same token.
        assertEquals(403, call("POST", "core/v1/auth2/2fa/verify", null, "{\"token\":\"" + token + "\",\"code\":\"x\"}").status);
        assertTrue(call("POST", "core/v1/auth2/2fa/verify", null,
                "{\"token\":\"" + token + "\",\"code\":\"" + lastCode() + "\"}").obj().has("accessToken"));
    }

    @Test
    public void whatOneCallWritesTheNextReads() throws Exception {
        String access = logIn(signUp(), "secret1");
        String groupId = call("POST", "core/v1/group", access, "{\"name\":\"Team\"}").obj().get("id").getAsString();
        // The user is new, so the group list holds only this group, at index 0.
        assertEquals(groupId, call("GET", "core/v1/groups", access, null).body.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());

        JsonObject post = call("POST", "core/v1/posts", access, "{\"groupId\":\"" + groupId
                + "\",\"poll\":{\"question\":\"When?\",\"options\":[{\"text\":\"Mon\"},{\"text\":\"Tue\"}]}}").obj();
        assertEquals("POLL", post.get("type").getAsString());
        String postId = post.get("id").getAsString();
        // Takes the second option's id; the vote path carries the post, the option and the member
        // id M1.
        String optionId = post.getAsJsonObject("poll").getAsJsonArray("options").get(1).getAsJsonObject().get("id").getAsString();
        call("PUT", "core/v1/posts/" + postId + "/poll/vote/" + optionId + "/M1", access, "{\"value\":true}");

        JsonObject read = call("GET", "core/v1/posts/" + postId, access, null).obj();
        // The vote is read back as M1 on that same option.
        assertEquals("M1", read.getAsJsonObject("poll").getAsJsonArray("options").get(1).getAsJsonObject()
                .getAsJsonArray("votes").get(0).getAsString());
    }

    @Test
    public void chatSessionPointsAtTheServerAndKeepsMessages() throws Exception {
        String access = logIn(signUp(), "secret1");
        JsonObject session = call("POST", "core/v1/chat/", access, "{}").obj();
        // The session URL points at the same server, so the chat calls below also go to
        // BackendStandIn.
        assertTrue(session.get("url").getAsString().startsWith(base.toString()));

        // "messages" resolves against the session URL; chat calls authenticate with the session's
        // auth header rather than a bearer token.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(session.get("url").getAsString()), "messages").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("auth", session.get("auth").getAsString());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"groupId\":\"G1\",\"recipient\":\"P2\",\"text\":\"Hi\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        HttpURLConnection list = (HttpURLConnection) new URL(new URL(session.get("url").getAsString()), "chats").openConnection();
        list.setRequestProperty("auth", session.get("auth").getAsString());
        JsonObject thread = JsonParser.parseString(new String(list.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Hi", thread.getAsJsonObject("message").get("text").getAsString());
        // The chat list reply must carry the badge-count header.
        assertNotEquals(null, list.getHeaderField("X-Bellenor-ChatBadgeCount"));
    }

    @Test
    public void groupBonusIsSupportedOnlyWhileEnabled() throws Exception {
        String access = logIn(signUp(), "secret1");
        String groupId = call("POST", "core/v1/group", access, "{\"name\":\"Team\"}").obj().get("id").getAsString();
        // Supporting a group fails with 404 until bonus is enabled on it.
        assertEquals(404, call("PUT", "core/v1/bonus/supportedGroups/" + groupId, access, null).status);

        call("PUT", "core/v1/group/" + groupId + "/bonus", access, null);
        assertTrue(call("GET", "core/v1/group/" + groupId, access, null).obj().get("bonusEnabled").getAsBoolean());
        call("PUT", "core/v1/bonus/supportedGroups/" + groupId, access, null);
        assertEquals(groupId, call("GET", "core/v1/bonus/supportedGroups", access, null).body.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());

        call("DELETE", "core/v1/group/" + groupId + "/bonus", access, null);
        // After the DELETE, the group's bonus reads as 404 and the supported list is empty, so
        // disabling also drops the support.
        assertEquals(404, call("GET", "core/v1/group/" + groupId + "/bonus", access, null).status);
        assertEquals(0, call("GET", "core/v1/bonus/supportedGroups", access, null).body.getAsJsonArray().size());
    }

    @Test
    public void payoutFeeIsGrossedUpWhenThePayerPaysIt() throws Exception {
        String access = logIn(signUp(), "secret1");
        String account = call("POST", "core/v1/payoutAccounts", access, "{\"name\":\"Club\"}").obj().get("id").getAsString();
        String path = "core/v1/payoutAccounts/" + account + "/fee";

        // For an amount of 10000 the fee is 490 when the payer does not pay it and 505 when the
        // payer does; the grossed-up fee is the larger one.
        assertEquals(490, call("POST", path, access, "{\"payerPaysFee\":false,\"amounts\":[10000]}").obj().getAsJsonArray("values").get(0).getAsLong());
        assertEquals(505, call("POST", path, access, "{\"payerPaysFee\":true,\"amounts\":[10000]}").obj().getAsJsonArray("values").get(0).getAsLong());
    }
}
