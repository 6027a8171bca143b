/*
 * Component built from an AppContext's services that also keeps that context for subclasses.
 */
package app.measurement;

public abstract class ManagedContext extends fd.ServiceComponent
{
	public ManagedContext (AppContext context)
	{
		super (context.appServices);

		this.context = context;
	}

	public final AppContext context;
}
