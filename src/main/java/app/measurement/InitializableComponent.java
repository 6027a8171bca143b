/*
 * Base for components that add themselves to the services' pendingInits count when built and then
 * go through initialize() a single time.
 */
package app.measurement;

public abstract class InitializableComponent extends core.ServicesComponent
{
   public boolean initialized;

   public InitializableComponent(AppServices services)
   {
      super(services);
      ((AppServices) this.services).pendingInits++;
   }

   public final void checkInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public abstract boolean doInitialize();

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else {
         // Only a false result from doInitialize sets initialized and increments readyCount. A
         // true result leaves the component uninitialized.
         if(!this.doInitialize()) {
            ((AppServices) this.services).readyCount.incrementAndGet();
            this.initialized = true;
         }

      }
   }
}
