/*
 * Tests the member repository and the REST manager against a local server, with results delivered
 * to presenters through their annotated methods. setUp registers two Recorder presenters: the
 * asker, which passes itself to each repository call, and a bystander whose empty list shows that
 * results reach only the caller. login() waits for the asker's first result and removes it, so
 * each later wait starts from an empty list. The tests cover the stored token format, a wrong
 * password, a token expired on the server, and an Authorization header set from two threads.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent.ApiEventType;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.PrefUtils;
import hospitalserver.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The data and REST layer against the server replacement: repository -> AppRestManager_ ->
 * RestAAService_ -> server, the results handed back through BasePresenterClass.
 */
@RunWith(RobolectricTestRunner.class)
public class RestLayerTest {

    /** A presenter as the screens have them, recording what reaches its annotated methods. */
    public static class Recorder extends BasePresenterClass {
        /**
         * Collects every result in arrival order; tests poll it with Wait.until, since results
         * arrive after the call returns.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * The event type in each annotation chooses the method: a successful login reaches
         * loggedIn, a failed one reaches loginFailed with the server's ResultModel.
         */
        @OnApiSuccess(ApiEventType.API_LOGIN)
        public void loggedIn(LoginModel model) {
            got.add(model);
        }

        @OnApiFailed(ApiEventType.API_LOGIN)
        public void loginFailed(ResultModel error) {
            got.add(error);
        }

        @OnApiSuccess(ApiEventType.API_GET_MEM_INFO)
        public void memberInfo(MemberInfoModel model) {
            got.add(model);
        }
    }

    private MemberDataRepository repository;
    private Recorder asker;
    private Recorder other;

    @Before
    public void setUp() {
        repository = MemberDataRepository_.getInstance_(RuntimeEnvironment.getApplication());
        asker = new Recorder();
        other = new Recorder();
        // Both recorders listen, so a result sent to every presenter would show up in the
        // bystander's list too.
        asker.startReceiveDataEvent();
        other.startReceiveDataEvent();
    }

    private Object login(String password) {
        repository.login(asker, new RequestLoginModel("YOUR_CLIENT_ID", Session.PHONE, password, ""));
        Wait.until(() -> !asker.got.isEmpty());
        // Removing the result empties the list again, so the next Wait.until(!isEmpty) waits for a
        // new result.
        return asker.got.remove(0);
    }

    @Test
    public void loginGivesATokenThatTheNextCallCarries() {
        LoginModel login = (LoginModel) login(Session.PASSWORD);
        // The stored token is the token type and access token joined by one space, as an
        // Authorization header value.
        assertEquals(login.getTokenType() + " " + login.getAccessToken(),
                PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication()));

        repository.getMemInfo(asker);
        Wait.until(() -> !asker.got.isEmpty());
        // The member-info call succeeds, which relies on the token that login stored.
        assertTrue(asker.got.get(0) instanceof MemberInfoModel);
        // The result went to the presenter that asked, and to no other.
        assertTrue(other.got.isEmpty());
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        ResultModel error = (ResultModel) login("wrong-password");
        // A failed login still reaches the asker, through loginFailed, as a ResultModel whose
        // message comes from the server.
        assertTrue(!error.getSuccess() && error.getMessage().contains("密码"));
        assertTrue(other.got.isEmpty());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRepeated() {
        login(Session.PASSWORD);
        String before = PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication());
        // The server invalidates this phone's tokens, so the next call meets an expired token.
        HospitalServer.shared().expireTokens(Session.PHONE);

        repository.getMemInfo(asker);
        Wait.until(() -> !asker.got.isEmpty());
        assertTrue(asker.got.get(0) instanceof MemberInfoModel);
        // The call still returns member info, and the stored token has changed, so the repository
        // obtained a new token along the way.
        assertNotEquals(before, PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aCallSendsTheTokenOfItsOwnQueueWhileAnotherQueueSetsTheBaseHeader() throws Exception {
        login(Session.PASSWORD);
        AppRestManager rest = AppRestManager_.getInstance_(RuntimeEnvironment.getApplication());
        // The member-info queue sets the token, the home queue then sets the base header, and
        // the member-info request goes out.
        rest.restAAService.setHeader("Authorization", rest.getAuthorizationHeader());
        // join() makes the other thread's header change complete before the member-info call is
        // made on this thread, and the call is still expected to succeed.
        Thread home = new Thread(() -> rest.restAAService.setHeader("Authorization", rest.getBaseHeader()));
        home.start();
        home.join();
        assertTrue(rest.restAAService.getMemberInfo().getSuccess());
    }
}
