package spice.mudra.happyLoans;

/**
 * <p>
 * Interface created to  call selected method to return position
 */
public interface selected_loan_type_interface {

    /**
     * Method to Selected
     * @param i
     */
    public void selected_loan_type_index(int i);
}
