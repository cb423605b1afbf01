/*
 * RemoteTask that tears down review-service state and is posted to the connector's handler thread.
 */
package play.review;

// Kind 0 unbinds the connector's service; any other kind unlinks the death recipient after a disconnect
public final class UnbindTask extends RemoteTask {
   public final int kind;
   public final Object target;

   public UnbindTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ReviewServiceConnector connector = (ReviewServiceConnector)target;
         // Only a live service is unbound, but pending requests are failed either way, so callers
         // waiting on them receive an error.
         if (connector.service != null) {
            ServiceLogger logger = connector.logger;
            Object[] args = new Object[0];
            logger.log("Unbind from service.", args);
            connector.context.unbindService(connector.serviceConnection);
            // The connection field is cleared only after unbindService has been given it, because
            // unbinding needs that same connection object.
            connector.isBound = false;
            connector.service = null;
            connector.serviceConnection = null;
         }

         connector.failPendingRequests();
         break;
      default:
         ServiceConnectionImpl connection = (ServiceConnectionImpl)target;
         // Assumes the connection's target is a ReviewServiceConnector, as it is for kind 0
         // connections.
         ReviewServiceConnector boundConnector = (ReviewServiceConnector)connection.target;
         boundConnector.logger.log("unlinkToDeath");
         // Requires the service to be non-null at this point; it is set to null only after
         // unlinking, and 0 is the standard unlink flag.
         boundConnector.service.asBinder().unlinkToDeath(boundConnector.deathRecipient, 0);
         boundConnector = (ReviewServiceConnector)connection.target;
         boundConnector.service = null;
         boundConnector.isBound = false;
      }

   }
}
