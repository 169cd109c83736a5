/*
 * Holds a value and a three-way state: the constructor starts at NOT_INITIALIZED with e set to the
 * default supplier and g made by ClientInvoker over this, and each call to a stores the value in h
 * and replaces g and d.
 */
package aws.smithy.kotlin.runtime.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ClientInvoker;
import unnamed.ConfigKey;
import unnamed.ConstantProvider;
import unnamed.ValueSupplier;

public final class c {
	public final ValueSupplier a;

	public final Function1 b_3;

	public final Function1 c;

	public ValueSupplier e;

	public SupplierState f;

	public Function0 g;

	public Object h;

	public Function1 d;

	public c(ValueSupplier defaultValue, Function1 instanceMapper) {
		Function1 lambda = new ConfigKey(14);
		this.a = defaultValue;
		this.b_3 = instanceMapper;
		this.c = lambda;
		this.e = defaultValue;
		this.f = SupplierState.NOT_INITIALIZED;
		this.g = new ClientInvoker(this, 0);
	}

	public final void a(Object value) {
		Function1 lambda;
		Function0 lambda2;
		SupplierState newState;
		// The first set gives INITIALIZED; every later set, null included, gives
		// EXPLICIT_INSTANCE.
		switch (this.f) {
		case NOT_INITIALIZED:
			newState = SupplierState.INITIALIZED;
			break;
		default:
			newState = SupplierState.EXPLICIT_INSTANCE;
			break;
		}

		this.f = newState;
		this.h = value;
		// Clearing the instance falls back to the default supplier.
		if (value == null) {
			this.e = this.a;
			lambda2 = new ClientInvoker(this, 1);
		} else {
			lambda2 = new ConstantProvider(value);
		}

		this.g = lambda2;
		lambda = null;
		if (value != null) {
			lambda = (Function1) this.b_3.invoke(value);
		}

		// Both a null value and a mapper that returns null for a non-null value leave d as
		// ConfigKey(15).
		if (lambda == null) {
			lambda = new ConfigKey(15);
		}

		this.d = lambda;
	}
}
