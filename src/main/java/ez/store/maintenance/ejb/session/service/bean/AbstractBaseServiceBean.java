package ez.store.maintenance.ejb.session.service.bean;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This abstract class contains basic services for the maintenance business
 * layer but specifically for Service EJB beans. A service bean will 
 * use the getManager() methods to look up local Session EJB managers and the
 * getService() methods to look up remote Service EJB beans.
 * 
 * Responsibility:
 *    1. Handle the Service interface and Session bean lookup through the Context
 *       interface
 *    2. Exception handling for lookup of interfaces
 */
public abstract class AbstractBaseServiceBean {
    /**
     * Protected method for Service EJB to look up Session EJB manager. This is used
     * where there is no need for distributed call from the client (i.e. Java Client App)
     * 
     * @return stub object for Service EJB user
     */
    protected Object getManager(String implClassName) {
        // Looks up implClassName + "/local", so pass the bare name. For example, "AreaManagerBean"
        // becomes "AreaManagerBean/local".
        try {
            Context context = new InitialContext();
            return context.lookup(implClassName + "/local");
        } catch (NamingException n) {
            // NamingException is wrapped in an unchecked exception, so callers declare nothing and
            // a failed lookup propagates as RuntimeException.
            throw new RuntimeException(n);
        }
    }

    protected Object getManager(Class implClass) {
        try {
            Context context = new InitialContext();
            // getSimpleName drops the package, so two classes with the same simple name resolve to
            // the same JNDI entry. AreaManagerBean.class gives "AreaManagerBean/local".
            return context.lookup(implClass.getSimpleName() + "/local");
        } catch (NamingException n) {
            throw new RuntimeException(n);
        }
    }
    protected Object getService(String implClassName) {
        try {
            Context context = new InitialContext();
            // Same pattern as getManager, with the "/remote" suffix.
            return context.lookup(implClassName + "/remote");
        } catch (NamingException n) {
            throw new RuntimeException(n);
        }
    }

    protected Object getService(Class implClass) {
        try {
            Context context = new InitialContext();
            return context.lookup(implClass.getSimpleName() + "/remote");
        } catch (NamingException n) {
            throw new RuntimeException(n);
        }
    }
}
