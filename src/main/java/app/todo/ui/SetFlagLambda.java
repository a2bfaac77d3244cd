/*
 * Gives a no-argument handler that stores one fixed value in a state holder, with kind picking the
 * value. Kinds 1, 14 to 19, 22, 24, 25 and 27 store true. Kind 21 stores null, and 28 stores the
 * integer 0. Every other kind from 0 to 26 stores false, and any kind outside 0 to 28 stores the
 * integer 1.
 */
package app.todo.ui;

import bb.Unit;
import o0.MutableState;
import ob.Function0;

public final class SetFlagLambda implements Function0 {

	// Selects which value invoke stores
	public final int kind;
	public final MutableState state;

	public SetFlagLambda(
			int kind,
			MutableState state) {
		this.kind = kind;
		this.state = state;
	}

	@Override // ob.Function0
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.state.setValue(Boolean.FALSE);
				break;
			case 1:
				this.state.setValue(Boolean.TRUE);
				break;
			case 2:
				this.state.setValue(Boolean.FALSE);
				break;
			case 3:
				this.state.setValue(Boolean.FALSE);
				break;
			case 4:
				this.state.setValue(Boolean.FALSE);
				break;
			case 5:
				this.state.setValue(Boolean.FALSE);
				break;
			case 6:
				this.state.setValue(Boolean.FALSE);
				break;
			case 7:
				this.state.setValue(Boolean.FALSE);
				break;
			case 8:
				this.state.setValue(Boolean.FALSE);
				break;
			case 9:
				this.state.setValue(Boolean.FALSE);
				break;
			case 10:
				this.state.setValue(Boolean.FALSE);
				break;
			case 11:
				this.state.setValue(Boolean.FALSE);
				break;
			case 12:
				this.state.setValue(Boolean.FALSE);
				break;
			case 13:
				this.state.setValue(Boolean.FALSE);
				break;
			case 14:
				this.state.setValue(Boolean.TRUE);
				break;
			case 15:
				this.state.setValue(Boolean.TRUE);
				break;
			case 16:
				this.state.setValue(Boolean.TRUE);
				break;
			case 17:
				this.state.setValue(Boolean.TRUE);
				break;
			case 18:
				this.state.setValue(Boolean.TRUE);
				break;
			case 19:
				this.state.setValue(Boolean.TRUE);
				break;
			case 20:
				this.state.setValue(Boolean.FALSE);
				break;
			case 21:
				// The only case that writes null rather than a Boolean value.
				this.state.setValue(null);
				break;
			case 22:
				this.state.setValue(Boolean.TRUE);
				break;
			case 23:
				this.state.setValue(Boolean.FALSE);
				break;
			case 24:
				this.state.setValue(Boolean.TRUE);
				break;
			case 25:
				this.state.setValue(Boolean.TRUE);
				break;
			case 26:
				this.state.setValue(Boolean.FALSE);
				break;
			case 27:
				this.state.setValue(Boolean.TRUE);
				break;
			case 28:
				// Kinds from 28 up write an Integer, not a Boolean, so they only suit a state
				// holder that is read as a number.
				MutableState mutableState = this.state;
				Integer num = 0;
				mutableState.setValue(num);
				break;
			// Reached by every kind not listed, negative ones included.
			default:
				MutableState mutableState2 = this.state;
				Integer num2 = 1;
				mutableState2.setValue(num2);
				break;
		}
		return Unit.INSTANCE;
	}
}
