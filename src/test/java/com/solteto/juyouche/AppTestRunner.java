package com.solteto.juyouche;

import com.solteto.juyouche.server.ApiServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Starts the server replacement once, outside the sandbox and before the app's classes load, so
 * that juyouche.api and juyouche.soap point at it; the server's classes are shared with the tests.
 */
public class AppTestRunner extends RobolectricTestRunner {

	/** The app's statics that keep the previous test's application or session. */
	private static final String[][] STATICS = {
		{"com.solteto.juyouche.http.ApiRequest", "prefs"},
		{"com.solteto.juyouche.http.HttpManager", "instance"},
		{"com.solteto.juyouche.cache.FilterDataManager", "instance"},
		{"com.solteto.juyouche.http.ActivityStack", "stack"},
		{"com.solteto.juyouche.http.ChatHelper", "loggedIn"},
		{"com.solteto.juyouche.utils.CommonUtils", "loadingDialog"},
		{"com.solteto.juyouche.chat.utils.VoicePlayer", "isPlaying"},
		{"com.solteto.juyouche.chat.utils.VoicePlayer", "currentPlayer"},
		{"com.solteto.juyouche.chat.utils.VoicePlayer", "playMsgId"},
		{"com.solteto.juyouche.activity.ChatActivity", "instance"},
	};

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			// A failed start fails the whole test class, not each test separately.
			ApiServer.get();
		} catch (Exception e) {
			throw new InitializationError(e);
		}
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		for (String[] member : STATICS) {
			// Loading through the sandbox's class loader reaches this test's copies of the app
			// classes, not the runner's.
			Field field = sandbox.getRobolectricClassLoader().loadClass(member[0]).getDeclaredField(member[1]);
			field.setAccessible(true);
			// A boolean field cannot take null, so it is reset to false.
			field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
		}
		// The Easemob stand-in's chat service keeps its messages, but no one is signed in to it.
		Class<?> chat = sandbox.getRobolectricClassLoader().loadClass("com.easemob.chat.EMChatManager");
		Field user = chat.getDeclaredField("currentUser");
		user.setAccessible(true);
		// currentUser belongs to the manager's singleton instance, so it is cleared on that
		// instance.
		user.set(chat.getMethod("getInstance").invoke(null), null);
		// The server replacement registers its chat groups with this sandbox's Easemob stand-in.
		Object groups = sandbox.getRobolectricClassLoader().loadClass("com.easemob.chat.EMGroupManager").getMethod("getInstance").invoke(null);
		Method register = groups.getClass().getMethod("registerGroup", String.class, String.class);
		// ApiServer's classes are shared across sandboxes, so this hook is replaced before each
		// test to reach the current sandbox's group manager.
		ApiServer.chatGroups = (id, name) -> {
			try {
				register.invoke(groups, id, name);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		};
		// The resets run before Robolectric's own setup, so no test starts with the previous
		// test's state.
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// These packages stay with the runner's class loader, so the tests and the server share
		// one copy of the server, Gson and the HTTP server classes.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.solteto.juyouche.server")
				.doNotAcquirePackage("com.google.gson")
				.doNotAcquirePackage("fi.iki.elonen")
				.build();
	}
}
