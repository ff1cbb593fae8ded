/*
 * Declares customer card operations: add, and update, fetch and delete keyed by a BigInteger
 * customer id, plus list lookups by card number, by update date or by a Long id.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.CustomerCard;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public interface ICustomerCardManager extends IBaseMaintenanceManager {

    public CustomerCard addCustomerCard(CustomerCard cardBeans);

    /**
     * Keyed by customer id, not card id, as deleteCustomerCard is.
     */
    public int updateCustomerCard(BigInteger customerId, CustomerCard cardBeans);

    public CustomerCard getCustomerCardByIdCustomer(BigInteger customerId);

    public void deleteCustomerCard(BigInteger customerId);

    /**
     * Returns a List rather than a single card, unlike getCustomerCardByIdCustomer.
     */
    public List<CustomerCard> getCustomerCardByCardNumber(Long id, String cardNumber);

    public List<CustomerCard> getAllCustomerCard(Long id);

    public List<CustomerCard> getCustomerCardsByUpdateDate(Long id, Date updateDate);
}
