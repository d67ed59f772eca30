package app.di;

import app.timer.TimerCondition;

public final class ActivityComponent extends ActivityContextBase {

	public final SingletonComponent singletonComponent;

	public final ActivityComponent self = this;

	public final if_.b_2<TimerCondition> serviceProvider;

	public final if_.b_2<bf.a_2> sessionProvider;

	public ActivityComponent(SingletonComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
		// Ids 0 and 1 must match the cases in SwitchingProvider.get0; any other id throws
		// AssertionError.
		this.serviceProvider = if_.a_2.a(new SwitchingProvider<TimerCondition>(0));
		this.sessionProvider = if_.a_2.a(new SwitchingProvider<bf.a_2>(1));
	}

	@Override
	public final bf.a_2 a() {
		return this.sessionProvider.get();
	}

	@Override
	public final ViewModelComponentHolder b() {
		return new ViewModelComponentHolder(singletonComponent, self);
	}

	/**
	 * Each get() builds a new instance. Whether an instance is reused depends only on the wrapper
	 * applied in the constructor.
	 */
	public static final class SwitchingProvider<T> implements if_.b_2<T> {
		public final int id;

		public SwitchingProvider(int id) {
			this.id = id;
		}

		private T get0() {
			return switch (id) {
				case 0 -> (T) new TimerCondition();
				case 1 -> (T) new ef.f_2();
				default -> throw new AssertionError(id);
			};
		}

		@SuppressWarnings("unchecked")
		@Override
		public final T get() {
			return get0();
		}
	}
}
