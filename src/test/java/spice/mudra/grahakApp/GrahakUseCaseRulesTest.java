package spice.mudra.grahakApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import spice.mudra.domain.model.grahakApp.CommissionModel;
import spice.mudra.domain.model.grahakApp.IntroModel;
import spice.mudra.domain.repository.GrahakAppRepository;
import spice.mudra.domain.usecase.AddCustomerUseCase;
import spice.mudra.domain.usecase.IntroUseCase;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.usecase.BaseUseCaseKt;
import spice.mudra.usecase.ErrorModel;
import spice.mudra.utils.Constants;

/**
 * The rules the Grahak screens rest on: a reply counts as success only with statusCode "200",
 * the logout code is passed on as the error code the screens end the session on, any other code shows
 * the server's message (or a default), and a success without data reaches the screen as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class GrahakUseCaseRulesTest {

    /** A repository answering every call with this reply. */
    private static GrahakAppRepository replying(Resource<IntroModel> reply) {
        return new GrahakAppRepository() {
            @Override
            public Object redirection(Map<String, ?> request, Continuation<? super Resource<IntroModel>> c) {
                return reply;
            }

            @Override
            public Object commission(Map<String, ?> request, Continuation<? super Resource<CommissionModel>> c) {
                throw new AssertionError("not used");
            }

            @Override
            public Object transStatus(Map<String, String> request, Continuation<? super Resource<IntroModel>> c) {
                return reply;
            }

            @Override
            public Object qrStatus(Map<String, String> request, Continuation<? super Resource<IntroModel>> c) {
                return reply;
            }

            @Override
            public Object addCustomerName(Map<String, String> request, Continuation<? super Resource<IntroModel>> c) {
                return reply;
            }
        };
    }

    private static Resource<IntroModel> body(String statusCode, String message) {
        return new Resource<>(Status.SUCCESS, new IntroModel(null, message, statusCode, "SU"), null);
    }

    @SuppressWarnings("unchecked")
    private static Resource<IntroModel> intro(Resource<IntroModel> reply) throws InterruptedException {
        IntroUseCase useCase = new IntroUseCase(replying(reply));
        return BuildersKt.<Resource<IntroModel>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.execute(new HashMap<>(), continuation));
    }

    @SuppressWarnings("unchecked")
    private static Resource<IntroModel> addCustomer(Resource<IntroModel> reply) throws InterruptedException {
        AddCustomerUseCase useCase = new AddCustomerUseCase(replying(reply));
        return BuildersKt.<Resource<IntroModel>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.execute(new HashMap<>(), continuation));
    }

    @Test
    public void onlyStatusCode200IsSuccess() throws Exception {
        assertEquals(Status.SUCCESS, intro(body("200", "Success")).getStatus());

        Resource<IntroModel> refused = intro(body("500", "Service unavailable"));
        assertEquals(Status.ERROR, refused.getStatus());
        assertEquals("Service unavailable", refused.getMessage());

        Resource<IntroModel> noMessage = addCustomer(body("404", null));
        assertEquals(Status.ERROR, noMessage.getStatus());
        assertEquals("Something went wrong", noMessage.getMessage());
    }

    @Test
    public void logoutCodeBecomesTheLogoutError() throws Exception {
        Resource<IntroModel> logout = intro(body("099", "Session expired"));
        assertEquals(Status.ERROR, logout.getStatus());
        assertEquals(Constants.LOGOUT_RESPONSE_CODE, logout.getData());
    }

    @Test
    public void transportErrorPassesThrough() throws Exception {
        Resource<IntroModel> failed = intro(Resource.Companion.error("timeout", "-1"));
        assertEquals(Status.ERROR, failed.getStatus());
        assertEquals("timeout", failed.getMessage());
    }

    /** A call the network fails ends, after the loading, with an error, so the loading stops. */
    @Test
    public void aFailedCallEndsWithAnError() throws Exception {
        GrahakAppRepository offline = (GrahakAppRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrahakAppRepository.class}, (proxy, method, args) -> {
                    throw new UncheckedIOException(new ConnectException("Failed to connect"));
                });
        IntroUseCase useCase = new IntroUseCase(offline);
        List<Resource<? extends IntroModel>> items = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.toList(useCase.fire(new HashMap<>()), items, c));
        assertEquals(Status.ERROR, items.get(items.size() - 1).getStatus());
    }

    @Test
    public void successWithoutDataReachesTheScreenAsAnError() {
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        MutableLiveData<IntroModel> success = new MutableLiveData<>();
        MutableLiveData<ErrorModel> error = new MutableLiveData<>();

        BaseUseCaseKt.handleStatus(new Resource<IntroModel>(Status.SUCCESS, null, null), loading, success, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(success.getValue());
        assertEquals(new ErrorModel("", ""), error.getValue());
        assertEquals(Boolean.FALSE, loading.getValue());

        BaseUseCaseKt.handleStatus(Resource.Companion.error("Customer not found", "404"), loading, success, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ErrorModel("Customer not found", "404"), error.getValue());
    }
}
