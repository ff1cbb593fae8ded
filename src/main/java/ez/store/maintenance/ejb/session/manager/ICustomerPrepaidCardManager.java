/*
 * Declares prepaid card operations keyed by a Long card id: add, update, pin reset, fetch and
 * delete, plus lookups by card number, by update date and a search with several filters.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.CustomerPrepaidCard;

import java.util.Date;
import java.util.List;

public interface ICustomerPrepaidCardManager extends IBaseMaintenanceManager {
    public CustomerPrepaidCard addCustomerPrepaidCard(CustomerPrepaidCard beans);

    public int updateCustomerPrepaidCard(Long customerPrepaidCardId, CustomerPrepaidCard beans);

    /**
     * Changes only the pin code, separately from updateCustomerPrepaidCard, and also returns an
     * int.
     */
    public int resetPinCode(Long customerPrepaidCardId, String pinCode);

    public CustomerPrepaidCard getCustomerPrepaidCardById(Long customerPrepaidCardId);

    public void deleteCustomerPrepaidCard(Long customerPrepaidCardId);

    public List<CustomerPrepaidCard> getCustomerPrepaidCardByCardNumber(Long id, String cardNumber);

    /**
     * Takes keyword and keywordEncrypt as two separate Strings, plus two date ranges, issue and
     * expire, each given as a from and a to.
     */
    public List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword, String keywordEncrypt, Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate, String orderClause);

    public List<CustomerPrepaidCard> getCustomerPrepaidCardsByUpdateDate(Long id, Date updateDate);

}
