package rede;

/**
 * Doubly linked list through prox/ant, kept in ascending frequency; menor is the head and tamFila
 * counts the nodes.
 */
public class FilaDePrioridade {
        private int tamFila = 0;
        private NodoHuffman menor = null;

        // construtor: constrói o objeto FilaDePrioridade
        // a partir da análise de uma frase
        public FilaDePrioridade(String frase){
            // varre a String caractere por caractere
            for (int i = 0; i < frase.length(); i++){
                // só a primeira ocorrência de cada caractere é contada e inserida na Fila
                if (frase.indexOf(frase.charAt(i)) == i){
                    int freq = 1;
                    char c = frase.charAt(i);
                    // contador da frequência de ocorrência em um caractere
                    for (int j = frase.indexOf(c) + 1; j < frase.length(); j++){
                        if (c == frase.charAt(j))
                            freq++;
                    }
                    // uma vez extraída a frequência do caractere, ele é
                    // transformado em objeto NodoHuffman e inserido na Fila
                    NodoHuffman nodo = new NodoHuffman(Character.toString(c), freq);
                    insert(nodo);
                }
            }
        }
        
        
        // função insere o NodoHuffman da árvore
        // na Fila de Prioridades
        public void insert(NodoHuffman nodo){
            // se a fila estiver vazia, então torna-se a menor frequência
            // incrementa o tamanho da fila
            if (tamFila == 0){
                menor = nodo;
                tamFila++;
            }
            else{
                NodoHuffman aux = menor;
                NodoHuffman aux2 = null;
                // a flag adicionou serve para computar se o objeto foi
                // inserido na fila de prioridades ou não
                boolean adicionou = false;
                // while que percorre a fila até que
                // a flag adicionou seja verdadeira
                while (aux != null && !adicionou){
                    aux2 = aux;
                    // organiza a fila em ordem alfabética em caso de frequências iguais
                    if ((nodo.frequencia == aux.frequencia) && (!nodo.valor.equals("")) && (!aux.valor.equals("")) && (nodo.valor.compareTo(aux.valor) < 0) || (nodo.frequencia < aux.frequencia)) {
                        nodo.setProx(aux);
                        // Only a non-head aux has a predecessor to relink; for the head, menor is
                        // moved below instead.
                        if (aux.getAnt() != null) {
                            aux.getAnt().setProx(nodo);
                            nodo.setAnt(aux.getAnt());
                        }
                        aux.setAnt(nodo);
                        adicionou = true;
                        // se o insert ocorreu no início da fila, então o objeto
                        // nodo representa a nova menor frequência
                        if (aux == menor)
                            menor = nodo;
                    }
                    else
                        aux = aux.getProx();
                }
                // se o aux for nulo e o nodo não tiver sido adicionado à fila
                // nesse caso colocar no final
                if (aux == null){
                    aux2.setProx(nodo);
                    nodo.setAnt(aux2);
                }
                tamFila++;
            }
        }
        
        // retorna o menor elemento da fila de prioridades
        public NodoHuffman extractMin(){
            // The queue must not be empty, or menor.getProx() throws NullPointerException.
            // Removing the last node leaves menor null.
            NodoHuffman prox = menor.getProx();
            NodoHuffman aux = menor;
            if (prox != null){
                prox.setAnt(null);
                menor.setProx(null);
                }
            menor = prox;
            tamFila--;
            return aux;
        }


	// retorna o tamanho da Fila
	public int getSize(){
		return tamFila;
	}

	//retorna o menor elemento da Fila de Prioridades
	public NodoHuffman getMenor() {
		return menor;
    	}
}
