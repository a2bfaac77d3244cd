package app.todo.ui;

import bb.Unit;
import o0.MutableState;
import ob.Function0;

public final class ResetFlagLambda implements Function0 {

	// Selects the order of running the action and clearing the state
	public final int kind;
	public final Function0 action;
	public final MutableState state;

	public ResetFlagLambda(
			Function0 action, MutableState state, int kind) {
		this.kind = kind;
		this.action = action;
		this.state = state;
	}

	@Override // ob.Function0
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.action.invoke();
				this.state.setValue(Boolean.FALSE);
				break;
			case 1:
				this.action.invoke();
				this.state.setValue(Boolean.FALSE);
				break;
			case 2:
				this.action.invoke();
				this.state.setValue(Boolean.FALSE);
				break;
			case 3:
				this.state.setValue(Boolean.FALSE);
				this.action.invoke();
				break;
			case 4:
				this.state.setValue(Boolean.FALSE);
				this.action.invoke();
				break;
			case 5:
				MutableState mutableState = this.state;
				// When the flag is true, a call only clears it. The action runs only on a call
				// made while the flag is already false.
				if (((Boolean) mutableState.getValue())
						.booleanValue()) {
					mutableState.setValue(
							Boolean.FALSE);
				} else {
					this.action.invoke();
				}
				return Unit.INSTANCE;
			case 6:
				MutableState mutableState2 = this.state;
				// Here the state holds a TabType, not a Boolean. Away from MAIN, a call only
				// switches back to MAIN, and only a call made on MAIN runs the action.
				if (((TabType) mutableState2
								.getValue()) ==
						TabType.MAIN) {
					this.action.invoke();
				} else {
					mutableState2.setValue(
							TabType.MAIN);
				}
				return Unit.INSTANCE;
			case 7:
				this.state.setValue(Boolean.FALSE);
				this.action.invoke();
				break;
			case 8:
				this.state.setValue(Boolean.FALSE);
				this.action.invoke();
				break;
			case 9:
				TodoComponents.setFlag(
						this.state, false);
				this.action.invoke();
				break;
			case 10:
				TodoComponents.setFlag(
						this.state, false);
				this.action.invoke();
				break;
			case 11:
				TodoComponents.setFlag(
						this.state, false);
				this.action.invoke();
				break;
			case 12:
				TodoComponents.setFlag(
						this.state, false);
				this.action.invoke();
				break;
			default:
				TodoComponents.setFlag(
						this.state, false);
				this.action.invoke();
				break;
		}
		return Unit.INSTANCE;
	}
}
