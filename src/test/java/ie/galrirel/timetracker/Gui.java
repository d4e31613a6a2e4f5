package ie.galrirel.timetracker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the screens from a test: their private fields, the event thread, and the windows and
 * dialogs they open.
 */
final class Gui {

	interface Action {
		void run() throws Exception;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// Looks only at the runtime class, so a field declared in a superclass is not found.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			// Unchecked: a wrong T fails only where the caller uses the value.
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reads a value on the event thread. */
	static <T> T get(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		// invokeAndWait cannot be called from the event thread itself, so these helpers are for
		// the test thread only.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				// Carried out and rethrown on the test thread, so the test sees the original
				// exception.
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	static void edt(Action action) throws Exception {
		get(() -> {
			action.run();
			return null;
		});
	}

	/** Runs an action that opens a modal dialog, without waiting for it. */
	static void later(Action action) {
		// invokeLater returns at once. invokeAndWait would block the test until the modal dialog
		// closed.
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (Exception e) {
				// Raised on the event thread, so it does not reach the test.
				throw new IllegalStateException(e);
			}
		});
	}

	/** Waits up to 30 s for a showing component of the type that passes the test. */
	static <T extends Component> T await(Class<T> type, Predicate<T> test) throws Exception {
		// Polls every 100 ms, and each search of the component tree runs on the event thread.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
			T found = get(() -> {
				for (Window w : Window.getWindows()) {
					T f = search(w, type, test);
					if (f != null)
						return f;
				}
				return null;
			});
			if (found != null)
				return found;
		}
		throw new AssertionError("no " + type.getSimpleName() + " showed up");
	}

	/** Waits until the condition, read on the event thread, holds. */
	static void until(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100))
			if (get(condition))
				return;
		throw new AssertionError("condition not met in time");
	}

	/** Waits for the message dialog that holds the text, then closes it. */
	static String closeMessage(String text) throws Exception {
		JOptionPane pane = await(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(text));
		// Disposes the dialog rather than pressing a button, so no option is chosen.
		edt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
		return String.valueOf(pane.getMessage());
	}

	/** Presses the button of this text inside the container. */
	static void press(Container in, String text) throws Exception {
		// Kept to the container, since other open windows may have a button of the same text.
		JButton button = await(JButton.class, b -> text.equals(b.getText()) && SwingUtilities.isDescendingFrom(b, in));
		edt(button::doClick);
	}

	private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> test) {
		// Only showing components count, so hidden or disposed windows that getWindows still lists
		// are passed over.
		if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c)))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T f = search(child, type, test);
				if (f != null)
					return f;
			}
		return null;
	}
}
