package app.todo.ui;

import java.util.ArrayList;
import java.util.List;

public final class TodoListResult {
    public final List sortedTodos;
    public final ArrayList incompleteTodos;
    public final ArrayList completedTodos;
    public final int urgentCount;
    public final int overdueCount;

    /**
     * The lists are stored as given, and equals and hashCode call methods on each one. All three
     * must therefore be non-null for those methods to work.
     */
    public TodoListResult(final List sortedTodos, final ArrayList incompleteTodos, final ArrayList completedTodos, final int urgentCount, final int overdueCount) {
this.sortedTodos = sortedTodos;
this.incompleteTodos = incompleteTodos;
this.completedTodos = completedTodos;
this.urgentCount = urgentCount;
this.overdueCount = overdueCount;
}
@Override
public boolean equals(final Object other) {
if (this == other) {
return true;
}
if (!(other instanceof TodoListResult)) {
return false;
}
TodoListResult result = (TodoListResult) other;
if (!this.sortedTodos.equals(result.sortedTodos)) {
return false;
}
if (!this.incompleteTodos.equals(result.incompleteTodos)) {
return false;
}
if (!this.completedTodos.equals(result.completedTodos)) {
return false;
}
if (this.urgentCount != result.urgentCount) {
return false;
}
if (this.overdueCount != result.overdueCount) {
return false;
}
return true;
}
@Override
public int hashCode() {
// Each step multiplies by 31 in int arithmetic that wraps silently on overflow. If the first two
// list hashes were 1 and 2, result would be 31, then (2 + 31) * 31 = 1023.
int result = this.sortedTodos.hashCode() * 31;
result = (this.incompleteTodos.hashCode() + result) * 31;
result = (this.completedTodos.hashCode() + result) * 31;
result = n.f_2.b(this.urgentCount, result, 31);
return Integer.hashCode(this.overdueCount) + result;
}
@Override
public String toString() {
return "TodoListResult(sorted=" + this.sortedTodos + ", incomplete=" + this.incompleteTodos + ", completed=" + this.completedTodos + ", urgentCount=" + this.urgentCount + ", overdueCount=" + this.overdueCount + ")";
}
}
